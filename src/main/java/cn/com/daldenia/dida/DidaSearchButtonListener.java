/*
 * Passes a click on the search button straight to DidaActivity.doSearch, so the search logic stays
 * in the activity.
 */
package cn.com.daldenia.dida;

import android.view.View;

/**
 * 查询按钮监听器
 */
class DidaSearchButtonListener implements View.OnClickListener {
	
	final DidaActivity activity;
	
	DidaSearchButtonListener(DidaActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 调用的事件方法
	 */
	public void onClick(View v) {
		activity.doSearch();
	}
}
