/*
 * Closes the download progress dialog first and then resets the activity's download state.
 */
package cn.com.daldenia.dida;

class DownloadCancelRunnable implements Runnable {
	
	final MoreActivity activity;
	
	DownloadCancelRunnable(MoreActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		activity.progressDialog.cancel();
		activity.resetDownload();
	}
}
