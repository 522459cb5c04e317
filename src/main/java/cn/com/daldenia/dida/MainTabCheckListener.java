/*
 * Switches MainActivity's tab host to the tab that matches the radio button checked in the bottom
 * bar, mapping each button id to a tab tag.
 */
package cn.com.daldenia.dida;

import android.widget.RadioGroup;

/**
 * 底部标签切换监听器
 */
class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
	
	final MainActivity activity;
	
	MainTabCheckListener(MainActivity activity) {
		this.activity = activity;
	}
	
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Each tag must match the tag its tab was registered with. Any id without a case falls
		// back to the login tab, the same as radio_button0.
		switch (checkedId) {
			case R.id.radio_button0 :
				activity.tabHost.setCurrentTabByTag("登录");
				break;
			case R.id.radio_button1 :
				activity.tabHost.setCurrentTabByTag("基本信息");
				break;
			case R.id.radio_button2 :
				activity.tabHost.setCurrentTabByTag("病史");
				break;
			case R.id.radio_button3 :
				activity.tabHost.setCurrentTabByTag("位置");
				break;
			case R.id.radio_button4 :
				activity.tabHost.setCurrentTabByTag("更多");
				break;
			default :
				activity.tabHost.setCurrentTabByTag("登录");
				break;
		}
	}
}
