/*
 * On click, shows the history dialog built from the activity's historyItems as they are at click
 * time.
 */
package cn.com.daldenia.dida;

import android.view.View;

class DidaHistoryClickListener implements View.OnClickListener {
	
	final DidaActivity activity;
	
	DidaHistoryClickListener(DidaActivity activity) {
		this.activity = activity;
	}
	
	//调用的事件方法
	public void onClick(View v) {
		DidaActivity.showHistoryDialog(activity.historyItems);
	}
}
