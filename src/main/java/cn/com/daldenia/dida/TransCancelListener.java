/*
 * Dialog button handler for TransActivity whose only action is to cancel the dialog that was
 * clicked.
 */
package cn.com.daldenia.dida;

import android.content.DialogInterface;

/**
 * 取消对话框
 */
class TransCancelListener implements DialogInterface.OnClickListener {
	
	final TransActivity activity;
	
	TransCancelListener(TransActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
