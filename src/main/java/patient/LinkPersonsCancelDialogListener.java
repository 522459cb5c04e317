/*
 * Cancels the dialog on the link-persons screen that it is attached to, for any button index.
 */
package patient;

import android.content.DialogInterface;

/**
 * 对话框中取消按钮
 *
 */
class LinkPersonsCancelDialogListener implements
        android.content.DialogInterface.OnClickListener {
    final LinkPersonsActivity activity;

    LinkPersonsCancelDialogListener(LinkPersonsActivity linkPersonsActivity) {
        activity = linkPersonsActivity;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        // cancel() notifies any registered cancel listener and then closes the dialog.
        dialog.cancel();
    }
}
