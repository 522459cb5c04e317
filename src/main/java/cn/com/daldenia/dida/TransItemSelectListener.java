/*
 * Copies the string chosen in a single-choice dialog list into TransActivity's selectedView. item
 * is the row index into items.
 */
package cn.com.daldenia.dida;

import android.content.DialogInterface;

/**
 * 单选列表中选择字典查询比较
 */
class TransItemSelectListener implements DialogInterface.OnClickListener {
	
	final TransActivity activity;
	
	private final String[] items;
	
	TransItemSelectListener(TransActivity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	public void onClick(DialogInterface dialog, int item) {
		activity.selectedView.setText(items[item]);
	}
}
