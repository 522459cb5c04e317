/*
 * Opens the system wireless settings screen from MoreActivity with an implicit intent, where the
 * user can turn on networking.
 */
package cn.com.daldenia.dida;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * 无线设置监听器
 */
class WirelessSettingsListener implements View.OnClickListener {
	
	final MoreActivity activity;
	
	WirelessSettingsListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// 系统无线设置
		activity.startActivity(
			new Intent(Settings.ACTION_WIRELESS_SETTINGS)
		);
	}
}
