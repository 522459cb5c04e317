/*
 * Click handler that dismisses the dialog passed in at construction; the login activity is kept
 * alongside it.
 */
package patient;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final LoginActivity activity;

    DismissDialogClickListener(LoginActivity loginActivity, Dialog dialog) {
        activity = loginActivity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // dismiss() closes the dialog without firing its cancel listener.
        dialog.dismiss();
    }
}
