/*
 * Reports open platform failures to the monitor logger: RPC errors, package download and unzip
 * failures, app launch errors and data sync errors. Each static method puts its arguments into a
 * new HashMap under fixed keys. It then makes one mtBizReport call with the shared business name,
 * a subtype that names the failure, and the value "1". Calls share no state and need no order.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: 埋点技术日志性能-告警
 */
public class OpenplatformMonitorLoggerUtil {

    private static final String BIZ_NAME = "MTBIZ_OPENPLATFORM";

    /**
     * 国际化列表请求错误日志监控上报
     *
     * @param errorCode
     * @param errorMsg
     */
    public static void LOG_RPC_LANGUAGE_ERROR(String errorCode, String errorMsg) {
        // A new map is built for every call. HashMap accepts null, so a null argument stays in the
        // map as a null value instead of being dropped.
        Map<String, String> params = new HashMap<String, String>();
        params.put("errorCode", errorCode);
        params.put("errorMsg", errorMsg);
        LoggerFactory.getMonitorLogger().mtBizReport(BIZ_NAME, "OP_RPC_LANGUAGE_LIST_FAILED", "1", params);
    }

    /**
     * 获取用户已开通服务错误日志监控上报
     *
     * @param errorCode
     * @param errorMsg
     * @param stageCode
     */
    public static void LOG_RPC_ERROR(String errorCode, String errorMsg, String stageCode) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("errorCode", errorCode);
        params.put("errorMsg", errorMsg);
        // This uses the same keys as LOG_RPC_LANGUAGE_ERROR plus stageCode, but reports under a
        // different subtype, so the two RPC failures stay separate.
        params.put("stageCode", stageCode);
        LoggerFactory.getMonitorLogger().mtBizReport(BIZ_NAME, "OP_RPC_APP_FAILED", "1", params);
    }

    /**
     * 下载包失败
     *
     * @param appId
     * @param packageUrl
     */
    public static void LOG_PKG_DOWNLOAD_ERROR(String appId, String packageUrl) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appId", appId);
        // The package URL goes under the key "url", the same key LOG_UNZIP_PACKAGE_ERROR uses.
        params.put("url", packageUrl);
        LoggerFactory.getMonitorLogger().mtBizReport(BIZ_NAME, "OP_DOWNLOAD_PACKAGE_FAILED", "1", params);
    }

    /**
     * 解压失败
     *
     * @param packageUrl
     */
    public static void LOG_UNZIP_PACKAGE_ERROR(String packageUrl) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("url", packageUrl);
        LoggerFactory.getMonitorLogger().mtBizReport(BIZ_NAME, "OP_UNZIP_PACKAGE_FAILED", "1", params);
    }

    /**
     * 打开应用失败
     *
     * @param appId
     * @param appVersion
     * @param appversionLabel
     * @param errorCode
     * @param errorMsg
     */
    public static void LOG_APP_LAUNCH_ERROR(String appId, String appVersion, String appversionLabel, String errorCode, String errorMsg) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("appId", appId);
        // The keys do not follow the parameter names: appVersion is stored under "pkgType" and
        // appversionLabel under "version".
        params.put("pkgType", appVersion);
        params.put("version", appversionLabel);
        params.put("errorCode", errorCode);
        params.put("errorMsg", errorMsg);
        LoggerFactory.getMonitorLogger().mtBizReport(BIZ_NAME, "OP_OPEN_APP_FAILED", "1", params);
    }

    /**
     * 更新应用失败
     *
     * @param errorMsg
     */
    public static void LOG_SYNC_DATA_ERROR(String errorMsg) {
        Map<String, String> params = new HashMap<String, String>();
        // Only the message is reported, and no error code is recorded for sync failures.
        params.put("errorMsg", errorMsg);
        LoggerFactory.getMonitorLogger().mtBizReport(BIZ_NAME, "OP_SYNC_DATA_FAILED", "1", params);
    }
}
