/*
 * Flips TransActivity's toggleState on each click and changes the button image to match. True goes
 * with cebtn and false with ecbtn, the same pairing TransHandler uses.
 */
package cn.com.daldenia.dida;

import android.view.View;

/**
 * 切换按钮监听器
 */
class TransToggleListener implements View.OnClickListener {
	
	final TransActivity activity;
	
	TransToggleListener(TransActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		if (activity.toggleState) {
			activity.toggleButton.setBackgroundResource(R.drawable.ecbtn);
			activity.toggleState = false;
		}
		else {
			activity.toggleButton.setBackgroundResource(R.drawable.cebtn);
			activity.toggleState = true;
		}
	}
}
