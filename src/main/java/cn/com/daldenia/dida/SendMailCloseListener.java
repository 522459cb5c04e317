/*
 * Closes SendMailActivity on click without sending anything entered in the form.
 */
package cn.com.daldenia.dida;

import android.view.View;

/**
 * 关闭界面监听器
 */
class SendMailCloseListener implements View.OnClickListener {
	
	final SendMailActivity activity;
	
	SendMailCloseListener(SendMailActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.finish();
	}
}
