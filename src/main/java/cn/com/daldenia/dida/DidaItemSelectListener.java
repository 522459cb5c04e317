/*
 * Handles a choice in a single-choice dialog list by copying the chosen string into DidaActivity's
 * query box.
 */
package cn.com.daldenia.dida;

import android.content.DialogInterface;

//单选列表中选择字典查询比较
class DidaItemSelectListener implements DialogInterface.OnClickListener {
	
	final DidaActivity activity;
	
	private final String[] items;
	
	DidaItemSelectListener(DidaActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	/**
	 * item is the index of the clicked row and must fall inside the items array given to the
	 * constructor.
	 */
	public void onClick(DialogInterface dialog, int item) {
		activity.queryInput.setText(items[item]);
	}
}
