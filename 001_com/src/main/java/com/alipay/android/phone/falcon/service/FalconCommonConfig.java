/*
 * Holds constants and static helpers for Falcon resource downloads. It reads the download delay
 * and on/off switch from FalconCfgDataService and falls back to fixed defaults when the service or
 * key is missing. It also builds paths under the app's files directory, using the cache directory
 * if the files directory is null.
 */
package com.alipay.android.phone.falcon.service;

import android.content.Context;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;

public class FalconCommonConfig {

	public static final String TAG = FalconCommonConfig.class.getSimpleName();

	public FalconCommonConfig() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public static final String CLIENT_PLATFORM = "android";

	public static final String SYNC_BIZ_TYPE = "FALC-RES";

	public static boolean isUpdateSuccess = false;
	/**
	 * Default delay in milliseconds; configured values are given in seconds.
	 */
	public static final int delayTime = 10000;

	public static final String TYPE_IDCARD = "idcard";
	public static String[] typeList = {TYPE_IDCARD};

	public static int getDownloadDelay() {
		FalconCfgDataService service = (FalconCfgDataService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(FalconCfgDataService.class.getName());
		if(service == null) {
			return delayTime;
		}
		String delayTimeStr = service.getCfgDatafrom("falcon.service.download.delay");
		if(delayTimeStr == null) {
			return delayTime;
		}
		int delay = delayTime;
		try{
			delay = Integer.parseInt(delayTimeStr);
			// Seconds to milliseconds, e.g. "15" becomes 15000; a non-numeric value keeps 10000,
			// and values above 2147483 wrap when multiplied.
			delay = delay * 1000;
		}catch(NumberFormatException e) {
		}
		return delay;
	}

	public static boolean getDownloadSwitch() {
		FalconCfgDataService service = (FalconCfgDataService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(FalconCfgDataService.class.getName());
		if(service == null) {
			return true;
		}
		String downloadSwitch = service.getCfgDatafrom("falcon.service.download.switch");
		if(downloadSwitch == null) {
			return true;
		}
		// Only the exact string "false" turns downloads off; anything else, such as "False" or
		// "0", leaves them on.
		if(downloadSwitch.equals("true")) {
			return true;
		}else if(downloadSwitch.equals("false")) {
			return false;
		}
		return true;
	}

	public static String getFilePath(Context con, String type) {
		File filesDir = con.getFilesDir();
		if(filesDir == null) {
			filesDir = con.getCacheDir();
		}
		// For type "idcard" this gives <files dir>/falcon/idcard, with no trailing slash.
		String result = filesDir.getAbsolutePath() + "/falcon/" + type;
		LoggerFactory.getTraceLogger().debug(TAG, "getFilePath = " + result);
		return result;
	}

	public static String getFileDir(Context con) {
		File filesDir = con.getFilesDir();
		if(filesDir == null) {
			filesDir = con.getCacheDir();
		}
		String result = filesDir.getAbsolutePath() + "/falcon/";
		LoggerFactory.getTraceLogger().debug(TAG, "getFileDir = " + result);
		return result;
	}

	public static String getFileName(Context con, String type) {
		File filesDir = con.getFilesDir();
		if(filesDir == null) {
			filesDir = con.getCacheDir();
		}
		// For type "idcard" this gives <files dir>/falcon/idcard/idcard.zip, inside the directory
		// from getFilePath.
		String result = filesDir.getAbsolutePath() + "/falcon/" + type + File.separator + type + ".zip";
		LoggerFactory.getTraceLogger().debug(TAG, "getFileName = " + result);
		return result;
	}
}
