/*
 * Reads the installed package's version name and code from the package manager. If the package
 * lookup fails, it falls back to an empty string or zero. It also builds the centre's base address
 * from a host.
 */
package app.config;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 程序版本与服务器地址
 */
public class AppConfig {
	
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
	
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}
	
	//指挥中心的服务地址
	public static String buildServerUrl(String host) {
		return "http://" + host + ":8787/120/";
	}
}
