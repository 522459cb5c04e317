/*
 * Opens RegisterActivity from the login screen with a fade transition.
 */
package patient;

import android.content.Intent;
import android.view.View;

import cn.com.daldenia.dida.R;

/**
 * 显示注册界面按钮监听
 */
class OpenRegisterClickListener implements View.OnClickListener {
    final LoginActivity activity;

    OpenRegisterClickListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    public void onClick(View v) {

        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
        // overridePendingTransition must follow startActivity directly for the fade and hold
        // animations to apply to this switch.
        activity.overridePendingTransition(R.anim.fade, R.anim.hold);
    }
}
