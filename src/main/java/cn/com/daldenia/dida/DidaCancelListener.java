/*
 * Dialog button handler for DidaActivity whose only action is to cancel the dialog that was
 * clicked.
 */
package cn.com.daldenia.dida;

import android.content.DialogInterface;

//取消对话框
class DidaCancelListener implements DialogInterface.OnClickListener {
	
	final DidaActivity activity;
	
	DidaCancelListener(DidaActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
