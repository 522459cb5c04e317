/*
 * Runs on the main thread for each finished dictionary search. It closes the progress dialog and
 * records the trimmed query in the shared history. It then either toasts that nothing was found or
 * lists each entry on its own line as simplified, traditional and English.
 */
package cn.com.daldenia.dida;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.com.daldenia.model.ResultItem;
import cn.com.daldenia.model.SearchResult;

/**
 * 显示词典查询结果
 */
class DidaResultHandler extends Handler {
	
	final DidaActivity activity;
	
	DidaResultHandler(DidaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.progressDialog.dismiss();
		// The term is read from the input box when the reply arrives, and it is recorded even when
		// the search finds nothing.
		DidaActivity.historyItems.add(activity.queryInput.getText().toString().trim());
		SearchResult s = (SearchResult) msg.obj;
		// A failed query (null) and an empty result get the same toast, and the result view keeps
		// whatever text it showed before.
		if (s == null || s.getItems().isEmpty()) {
			Toast.makeText(activity.getApplicationContext(), "没有找到相应的内容", Toast.LENGTH_LONG).show();
			return;
		}
		StringBuilder text = new StringBuilder();
		// An entry built as (醫院, 医院, hospital) prints as "医院  醫院  hospital" followed by a newline,
		// so the simplified form comes first even though the constructor takes the traditional
		// form first.
		for (ResultItem item : s.getItems()) {
			text.append(item.getSimplified()).append("  ").append(item.getTraditional())
				.append("  ").append(item.getEnglish()).append("\n");
		}
		activity.resultView.setText(text);
	}
}
