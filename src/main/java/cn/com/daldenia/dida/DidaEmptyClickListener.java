/*
 * Click handler for DidaActivity views whose onClick has an empty body, so clicks on the view have
 * no effect.
 */
package cn.com.daldenia.dida;

import android.view.View;

class DidaEmptyClickListener implements View.OnClickListener {
	
	final DidaActivity activity;
	
	DidaEmptyClickListener(DidaActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 调用的事件方法
	 */
	public void onClick(View v) {
		//not necessary to do anything here
	}
}
