/*
 * Dialog button handler used in MoreActivity whose only action is to cancel the dialog that was
 * clicked.
 */
package cn.com.daldenia.dida;

import android.content.DialogInterface;

/**
 * 取消监听器
 */
class MoreCancelListener implements DialogInterface.OnClickListener {
	
	final MoreActivity activity;
	
	MoreCancelListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
