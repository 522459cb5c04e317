/*
 * Dialog button listener that finishes LoginActivity whichever button it is attached to.
 */
package patient;

import android.content.DialogInterface;

/**
 * 确定退出登录
 */
class LoginExitConfirmListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginExitConfirmListener(LoginActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
