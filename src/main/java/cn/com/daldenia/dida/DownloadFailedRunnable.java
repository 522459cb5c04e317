/*
 * Posted to the main thread by MoreActivity.onDownloadFailed. It cancels the download progress
 * dialog and shows a long toast telling the user to check the network.
 */
package cn.com.daldenia.dida;

import android.widget.Toast;

class DownloadFailedRunnable implements Runnable {
	
	final MoreActivity activity;
	
	DownloadFailedRunnable(MoreActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		activity.progressDialog.cancel();
		Toast.makeText(activity.getApplicationContext(), "下载失败，请检查网络！", Toast.LENGTH_LONG).show();
	}
}
