package patient;

import android.app.Dialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog sjt;
    final LoginActivity activity;

    DismissDialogClickListener(LoginActivity loginActivity, Dialog dialog) {
        activity = loginActivity;
        sjt = dialog;
    }

    public void onClick(View v) {
        sjt.dismiss();
    }
}
