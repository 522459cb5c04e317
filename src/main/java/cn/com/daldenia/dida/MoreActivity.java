/*
 * More screen whose buttons lead to about, upgrade check, wireless settings, feedback mail and
 * password mail. In the upgrade flow, isUpgradeAvailable asks the centre for its version code and
 * stores it in currentVersionCode, and startUpgrade asks the user to confirm. startDownload then
 * shows progressDialog and starts ApkDownloadThread. onDownloadFinished and onDownloadFinished's
 * counterpart onDownloadFailed hop to the main thread with runOnUiThread, so they can be called
 * from the download thread. resetDownload hands the downloaded file to the package installer.
 */
package cn.com.daldenia.dida;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;

import app.config.AppConfig;
import remote.HttpFormPoster;
import system.manager.Session;

/**
 * 更多：关于、升级、无线设置、意见反馈、找回密码
 */
public class MoreActivity extends Activity {
	
	Session session;
	ProgressDialog progressDialog;
	//服务器上的最新版本号
	int currentVersionCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more);
		session = (Session) getApplication();
		findViewById(R.id.btnAbout).setOnClickListener(new AboutClickListener(this));
		findViewById(R.id.btnUpgrade).setOnClickListener(new UpgradeClickListener(this));
		findViewById(R.id.btnWireless).setOnClickListener(new WirelessSettingsListener(this));
		findViewById(R.id.btnMail).setOnClickListener(new OpenMailListener(this));
		findViewById(R.id.btnPasswordMail).setOnClickListener(new OpenPasswordMailListener(this));
	}
	
	//向中心查询最新版本号
	boolean isUpgradeAvailable(String url) {
		// The argument is a host, not a full address, and the form sent is empty. A reply of "12"
		// sets currentVersionCode to 12 and returns true. A null or non-numeric reply makes
		// parseInt throw, so the method returns false and keeps the previous value. True only
		// means the reply was a number; it is not compared with the installed version here.
		String reply = HttpFormPoster.postForm(AppConfig.buildServerUrl(url) + "VersionServlet", new HashMap());
		try {
			currentVersionCode = Integer.parseInt(reply);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
	
	void startUpgrade() {
		new AlertDialog.Builder(this)
			.setIcon(R.drawable.bee)
			.setTitle("发现新版本")
			.setMessage("是否下载新版本？")
			.setPositiveButton("下载", new DownloadConfirmListener(this))
			.setNeutralButton("以后再说", new MoreEmptyListener(this))
			.setNegativeButton("取消", new MoreCancelListener(this))
			.create()
			.show();
	}
	
	void startDownload(String url) {
		// This class only shows progressDialog and never creates it, so it must be assigned before
		// this method runs.
		progressDialog.show();
		new ApkDownloadThread(this, url).start();
	}
	
	void onDownloadFinished() {
		runOnUiThread(new DownloadCancelRunnable(this));
	}
	
	void onDownloadFailed() {
		runOnUiThread(new DownloadFailedRunnable(this));
	}
	
	//安装下载的程序
	void resetDownload() {
		// Opens MobilePatient.apk in the root of external storage with the package-archive MIME
		// type, so the download must have written exactly that file name.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "MobilePatient.apk")),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}
}
