/*
 * Handler for the decline button of the upgrade dialog. It does nothing, so the dialog closes
 * without an upgrade.
 */
package cn.com.daldenia.dida;

import android.content.DialogInterface;

/**
 * 检查升级/对话框取消监听器 
 */
class UpgradeDismissListener implements DialogInterface.OnClickListener {
	
	final UpgradeClickListener upgradeClick;
	
	UpgradeDismissListener(UpgradeClickListener upgradeClick) {
		this.upgradeClick = upgradeClick;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// do nothing
	}
}
