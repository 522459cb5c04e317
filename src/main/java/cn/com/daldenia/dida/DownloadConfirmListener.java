/*
 * After the download is confirmed, sets up a spinner-style progress dialog on MoreActivity and
 * starts downloading MobilePatient.apk from the session's configured server host.
 */
package cn.com.daldenia.dida;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import app.config.AppConfig;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
	
	final MoreActivity activity;
	
	DownloadConfirmListener(MoreActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is only configured here, not shown. It is stored on the activity for the code
		// that follows.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setTitle("正在下载");
		activity.progressDialog.setMessage("请稍候...");
		
		//设定为圆形进度条
		activity.progressDialog.setProgressStyle(
			ProgressDialog.STYLE_SPINNER
		);
		
		// The file name is appended directly to whatever buildServerUrl returns.
		activity.startDownload(
			AppConfig.buildServerUrl(activity.session.getServerConfig().getHost())
				+ "MobilePatient.apk"
		);
	}
}
