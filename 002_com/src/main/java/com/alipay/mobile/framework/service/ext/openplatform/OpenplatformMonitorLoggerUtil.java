/*
 * Reports open-platform failures to the monitor logger: language-list and app RPC failures,
 * package download and unzip failures, app launch failures and data sync failures. Each method
 * puts its arguments into a new string map under fixed keys. It then sends one mtBizReport with
 * the shared business name, a case code for the kind of failure and the value "1".
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

public class OpenplatformMonitorLoggerUtil {
    /**
     * Business name shared by every report from this class, so all six kinds of failure are
     * grouped under one name.
     */
    private static final String BIZ_NAME = "MTBIZ_OPENPLATFORM";

    public static void LOG_RPC_LANGUAGE_ERROR(String errorCode, String errorMessage) {
    	// HashMap accepts null values, so a null argument is reported as a null entry and is not
    	// rejected.
    	Map<String,String> errorMap = new HashMap<String, String>();
    	errorMap.put("errorCode", errorCode);
    	errorMap.put("errorMsg", errorMessage);
		LoggerFactory.getMonitorLogger().mtBizReport(
				BIZ_NAME,
				"OP_RPC_LANGUAGE_LIST_FAILED", "1", errorMap);
    }
    
    public static void LOG_RPC_ERROR(String errorCode, String errorMessage, String pageStageCode) {
    	Map<String,String> errorMap = new HashMap<String, String>();
    	errorMap.put("errorCode", errorCode);
    	errorMap.put("errorMsg", errorMessage);
    	errorMap.put("stageCode", pageStageCode);
		LoggerFactory.getMonitorLogger().mtBizReport(
				BIZ_NAME,
				"OP_RPC_APP_FAILED", "1", errorMap);
    }
    
    public static void LOG_PKG_DOWNLOAD_ERROR(String appId, String downloadUrl) {
    	Map<String,String> errorMap = new HashMap<String, String>();
    	errorMap.put("appId", appId);
    	errorMap.put("url", downloadUrl);
		LoggerFactory.getMonitorLogger().mtBizReport(
				BIZ_NAME,
				"OP_DOWNLOAD_PACKAGE_FAILED", "1", errorMap);
    }
    
    /**
     * Only the URL is recorded here, while the download failure report also records the app ID.
     */
    public static void LOG_UNZIP_PACKAGE_ERROR(String downloadUrl) {
    	Map<String,String> errorMap = new HashMap<String, String>();
    	errorMap.put("url", downloadUrl);
		LoggerFactory.getMonitorLogger().mtBizReport(
				BIZ_NAME,
				"OP_UNZIP_PACKAGE_FAILED", "1", errorMap);
    }
    
	public static void LOG_APP_LAUNCH_ERROR(String appId, String pkgType, String version, String errorCode, String errorMessage) {
		Map<String, String> errorMap = new HashMap<String, String>();
		errorMap.put("appId", appId);
		errorMap.put("pkgType", pkgType);
		errorMap.put("version", version);
		errorMap.put("errorCode", errorCode);
		errorMap.put("errorMsg", errorMessage);
		LoggerFactory.getMonitorLogger().mtBizReport(BIZ_NAME, "OP_OPEN_APP_FAILED", "1", errorMap);
	}

    public static void LOG_SYNC_DATA_ERROR(String errorMsg) {
		Map<String, String> errorMap = new HashMap<String, String>();
		errorMap.put("errorMsg", errorMsg);
		LoggerFactory.getMonitorLogger().mtBizReport(BIZ_NAME, "OP_SYNC_DATA_FAILED", "1", errorMap);
	}
}
