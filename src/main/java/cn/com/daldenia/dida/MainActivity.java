/*
 * Tab container for the app. onCreate adds five tabs, each launching its activity through an
 * intent, in the order login, basic information, medical history, location and more. Switching
 * between tabs is driven by the bottom radio group through MainTabCheckListener.
 */
package cn.com.daldenia.dida;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;

import patient.BasePatientActivity;
import patient.LinkPersonsActivity;
import patient.LoginActivity;

/**
 * 主界面：底部标签切换各个功能页面
 */
public class MainActivity extends TabActivity {
	
	TabHost tabHost;
	
	/**
	 * The tag is also the visible label, and tabHost must already hold getTabHost() before this is
	 * called.
	 */
	private void addTab(String tag, Class<?> activityClass) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(tag)
				.setContent(new Intent(this, activityClass)));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		tabHost = getTabHost();
		addTab("登录", LoginActivity.class);
		addTab("基本信息", BasePatientActivity.class);
		addTab("病史", LinkPersonsActivity.class);
		addTab("位置", LocationActivity.class);
		addTab("更多", MoreActivity.class);
		((RadioGroup) findViewById(R.id.main_radio)).setOnCheckedChangeListener(new MainTabCheckListener(this));
	}
}
