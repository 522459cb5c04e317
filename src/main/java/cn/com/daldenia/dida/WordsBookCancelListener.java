/*
 * Dialog button handler for WordsBookActivity whose only action is to cancel the dialog that was
 * clicked.
 */
package cn.com.daldenia.dida;

import android.content.DialogInterface;

/**
 * 取消对话框
 */
class WordsBookCancelListener implements DialogInterface.OnClickListener {
	
	final WordsBookActivity activity;
	
	WordsBookCancelListener(WordsBookActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
