/*
 * Opens SendMailPassWordActivity from MoreActivity with an explicit intent. It differs from the
 * plain mail listener only in the target class.
 */
package cn.com.daldenia.dida;

import android.content.Intent;
import android.view.View;

import patient.SendMailPassWordActivity;

/**
 * 邮件监听器
 */
class OpenPasswordMailListener implements View.OnClickListener {
	
	final MoreActivity activity;
	
	OpenPasswordMailListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.startActivity(
			new Intent(activity, SendMailPassWordActivity.class)
		);
	}
}
