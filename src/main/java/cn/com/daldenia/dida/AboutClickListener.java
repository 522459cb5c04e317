/*
 * Shows a modal About dialog with the bee icon when a view in MoreActivity is clicked.
 */
package cn.com.daldenia.dida;

import android.app.AlertDialog;
import android.view.View;

import app.config.AppConfig;

class AboutClickListener implements View.OnClickListener {
	
	final MoreActivity activity;
	
	AboutClickListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setIcon(R.drawable.bee);
	    builder.setTitle("关于");
	    // The version name is read through AppConfig on each click, so the message matches the
	    // installed build.
	    builder.setMessage("急救助手："
	    		+ AppConfig.getVersionName(activity)
	    		+ "\n\n单位：市医疗急救指挥中心"
	    		+ "\n联系方式：120"
	    		+ "\n");
	    builder.create().show();
	}
}
