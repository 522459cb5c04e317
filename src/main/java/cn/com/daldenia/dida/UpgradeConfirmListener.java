/*
 * On confirm, checks the session's server for an upgrade. It starts the upgrade only when the
 * activity's currentVersionCode is above the installed version code.
 */
package cn.com.daldenia.dida;

import android.content.DialogInterface;

import app.config.AppConfig;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {
	
	final UpgradeClickListener upgradeClick;
	
	UpgradeConfirmListener(UpgradeClickListener upgradeClick) {
		this.upgradeClick = upgradeClick;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		if (upgradeClick.activity.isUpgradeAvailable(upgradeClick.activity.session.getServerConfig().getHost())) {
			int currentVCode = AppConfig.getVersionCode(upgradeClick.activity);
			
			// 当前版本号小于最新版本,提示更新
			if (upgradeClick.activity.currentVersionCode > currentVCode) {
				upgradeClick.activity.startUpgrade();
			}
		}
	}
}
