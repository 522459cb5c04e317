/*
 * Closes the given dialog, then reports "成功添加数据" in a short toast on the login activity.
 */
package patient;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

class DismissToastClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final LoginActivity activity;

    DismissToastClickListener(LoginActivity loginActivity, Dialog dialog) {
        activity = loginActivity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
        // The activity serves as the toast's context, and the message appears on every click.
        Toast.makeText(activity, "成功添加数据", Toast.LENGTH_SHORT).show();
    }
}
