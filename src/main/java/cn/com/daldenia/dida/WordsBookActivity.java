/*
 * Shows the shared lookup history in a dialog straight from onCreate, with no layout of its own.
 * The items have no click action, the cancel button goes to WordsBookCancelListener, and the list
 * is copied when the screen opens.
 */
package cn.com.daldenia.dida;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

/**
 * 生词本：查过的词
 */
public class WordsBookActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AlertDialog.Builder(this)
			.setIcon(R.drawable.bee)
			.setTitle("生词本")
			.setItems(DidaActivity.historyItems.toArray(new String[0]), null)
			.setNegativeButton("取消", new WordsBookCancelListener(this))
			.show();
	}
}
