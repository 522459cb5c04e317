/*
 * Asks with a two-button dialog whether to upgrade online. Confirming runs UpgradeConfirmListener
 * and declining runs UpgradeDismissListener. Both get this listener so they can reach
 * MoreActivity.
 */
package cn.com.daldenia.dida;

import android.app.AlertDialog;
import android.view.View;

/**
 * 检查升级/下载更新监听器
 */
class UpgradeClickListener implements View.OnClickListener {
	
	final MoreActivity activity;
	
	UpgradeClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		new AlertDialog.Builder(activity)
			.setIcon(R.drawable.bee)
			.setTitle("是在线升级程序？")
			.setMessage("准备升级..")
			.setPositiveButton("升级程序", new UpgradeConfirmListener(this))
			.setNegativeButton("暂不升级", new UpgradeDismissListener(this))
			.create()
			.show();
	}
}
