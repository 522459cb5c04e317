/*
 * Dialog button handler for MoreActivity that does nothing, so the button just closes the dialog
 * by the default behaviour.
 */
package cn.com.daldenia.dida;

import android.content.DialogInterface;

/**
 * 无效的按钮处理
 */
class MoreEmptyListener implements DialogInterface.OnClickListener {
	
	final MoreActivity activity;
	
	MoreEmptyListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		//do nothing
	}
}
