/*
 * Dialog button listener that finishes LinkPersonsActivity whichever button it is attached to.
 */
package patient;

import android.content.DialogInterface;

/**
 * 确定退出病史
 */
class LinkExitConfirmListener implements DialogInterface.OnClickListener {
    final LinkPersonsActivity activity;

    LinkExitConfirmListener(LinkPersonsActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
