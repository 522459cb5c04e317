/*
 * Opens SendMailActivity from MoreActivity with an explicit intent, so the mail form runs as a new
 * activity on top.
 */
package cn.com.daldenia.dida;

import android.content.Intent;
import android.view.View;

/**
 * 邮件监听器
 */
class OpenMailListener implements View.OnClickListener {
	
	final MoreActivity activity;
	
	OpenMailListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.startActivity(
			new Intent(activity, SendMailActivity.class)
		);
	}
}
