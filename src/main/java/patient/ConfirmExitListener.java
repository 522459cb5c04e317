/*
 * Dialog button listener that finishes BasePatientActivity. It ignores both arguments, so it
 * behaves the same for any button.
 */
package patient;

import android.content.DialogInterface;

/**
 * 确定退出基本信息
 */
class ConfirmExitListener implements DialogInterface.OnClickListener {
    final BasePatientActivity activity;

    ConfirmExitListener(BasePatientActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
