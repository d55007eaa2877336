/*
 * Records behaviour events for app version updates, adding an app to the home center, package
 * downloads with their results, and unzip results. Most methods fill a new Behavor with a fixed
 * use-case ID, put the app ID in the seed ID and the details in numbered or extra parameters, then
 * pass it to the behaviour logger. Flags are written as the strings "true"/"false" or
 * "success"/"fail".
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class CommonLogAgentUtil {
	public static final String bizType = "135";

	public static void APP_VERSION_UPDATE(String appId, String version) {
		Behavor behavor = new Behavor();
		behavor.setUserCaseID("UC-FFC-160318-01");
		behavor.setSeedID(appId);
		behavor.setParam1(version);
		LoggerFactory.getBehavorLogger().event("event", behavor);
	}

	/**
	 * Unlike the other methods, this one puts the app ID in both the app ID field and the first
	 * parameter, uses a fixed seed ID and logs with a null event name.
	 */
	public static void HOME_ADD_APP(String appId, String from) {
		Behavor behavor = new Behavor();
		behavor.setUserCaseID("TINY_APP_CENTER_01");
		behavor.setAppID(appId);
		behavor.setSeedID("ADD_TINY_TO_CENTER");
		behavor.setParam1(appId);
		behavor.setParam2(from);
		LoggerFactory.getBehavorLogger().event(null, behavor);
	}

	// 应用包下载
	public static void LOG_APP_DOWNLOAD_TIME(String appId, String PackageType,
			String PageStageCode, boolean useBreak, boolean isBird,
			String url, String size) {
		Behavor behavor = new Behavor();
		behavor.setUserCaseID("UC-FFC-160302-01");
		behavor.setSeedID(appId);
		behavor.setParam1(PackageType);
		behavor.setParam2(PageStageCode);
		behavor.setParam3(useBreak == true ? "true" : "false");
		behavor.addExtParam("isBird", isBird == true ? "true" : "false");
		// The URL and size are added as extra parameters unchanged; size is already a string, so
		// no unit or formatting is applied here.
		behavor.addExtParam("downloadUrl", url);
		behavor.addExtParam("pkgSize", size);
		LoggerFactory.getBehavorLogger().event("event", behavor);
	}

	// 应用包下载回调
	public static void LOG_DOWNLOAD_RESULT(String appId, String PackageType,
			boolean isSuccess, String errorCode, boolean isBird) {
		// isSuccess becomes "success" or "fail" in the second parameter. errorCode is logged as
		// given in the third, whatever the outcome.
		Behavor behavor = new Behavor();
		behavor.setUserCaseID("UC-FFC-160305-01");
		behavor.setAppID("tuibao");
		behavor.setSeedID(appId);
		behavor.setParam1(PackageType);
		behavor.setParam2(isSuccess == true ? "success" : "fail");
		behavor.setParam3(errorCode);
		behavor.addExtParam("isBird", isBird == true ? "true" : "false");
		LoggerFactory.getBehavorLogger().event("event", behavor);
	}

	// 应用解压
	public static void LOG_UNZIP_PATCHER_RESULT(String appId,
			String packageType, boolean isLegal) {
		// Uses the same use-case ID as LOG_UNZIP_RESULT; the two events differ only in the value
		// of the app ID field.
		Behavor behavor = new Behavor();
		behavor.setUserCaseID("UC-FFC-150205-02");
		behavor.setAppID("tuibao_patcher");
		behavor.setSeedID(appId);
		behavor.setParam1(packageType);
		behavor.setParam2(isLegal == true ? "success" : "fail");
		LoggerFactory.getBehavorLogger().event("event", behavor);
	}

	public static void LOG_UNZIP_RESULT(String appId, String packageType,
			boolean isLegal) {
		Behavor behavor = new Behavor();
		behavor.setUserCaseID("UC-FFC-150205-02");
		behavor.setAppID("tuibao");
		behavor.setSeedID(appId);
		behavor.setParam1(packageType);
		behavor.setParam2(isLegal == true ? "success" : "fail");
		LoggerFactory.getBehavorLogger().event("event", behavor);
	}
}
