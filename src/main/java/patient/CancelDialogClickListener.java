/*
 * Dialog button handler that cancels its dialog, whichever button index was pressed.
 */
package patient;

import android.content.DialogInterface;

/**
 * 对话框取消对话框按钮
 *
 */
class CancelDialogClickListener implements
        android.content.DialogInterface.OnClickListener {
    final BasePatientActivity activity;

    CancelDialogClickListener(BasePatientActivity basePatientActivity) {
        activity = basePatientActivity;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        // Cancelling, unlike dismissing, also fires the dialog's cancel listener.
        dialog.cancel();
    }
}
