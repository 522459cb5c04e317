/*
 * Dialog button listener that finishes RegisterActivity whichever button it is attached to.
 */
package patient;

import android.content.DialogInterface;

/**
 * 确定退出注册
 */
class RegisterExitConfirmListener implements DialogInterface.OnClickListener {
    final RegisterActivity activity;

    RegisterExitConfirmListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
