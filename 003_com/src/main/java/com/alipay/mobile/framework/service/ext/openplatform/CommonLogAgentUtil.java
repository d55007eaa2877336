/*
 * Records behavior events for app download, unzip, update and add-to-home actions through the
 * shared behavior logger. Each static method builds a new Behavor and sets a user case ID fixed
 * for that method, and sometimes a fixed app ID. It then copies the caller's values into the seed
 * ID, the numbered params and any ext params, and sends the result with one event call. No state
 * is kept between calls, so the methods can be called in any order.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * @Description: ud日志记录工具
 */
public class CommonLogAgentUtil {

    public static final String  bizType  = "135";

    /**
     * 新版UD量化死日志
     *
     * @param seedId
     * @param param1
     */
    public static void APP_VERSION_UPDATE(String seedId, String param1) {
        Behavor behavor = new Behavor();

        // The user case ID is fixed here, so callers choose only the seed ID and param1.
        behavor.setUserCaseID("UC-FFC-160318-01");
        behavor.setSeedID(seedId);
        behavor.setParam1(param1);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    /**
     * 添加到首页日志
     *
     * @param appId
     * @param userId
     */
    public static void HOME_ADD_APP(String appId, String userId) {
        Behavor behavor = new Behavor();

        behavor.setUserCaseID("TINY_APP_CENTER_01");
        behavor.setAppID(appId);
        behavor.setSeedID("ADD_TINY_TO_CENTER");
        behavor.setParam1(appId);
        behavor.setParam2(userId);
        // Unlike the other methods, this passes null rather than "event" as the first argument to
        // event(). appId is recorded twice, as the app ID and as param1, with userId in param2.
        LoggerFactory.getBehavorLogger().event(null, behavor);
    }

    /**
     * 新版UD量化死日志
     *
     * @param seedId
     * @param startTime
     * @param endTime
     * @param isMobileNet
     * @param isBird
     * @param downloadUrl
     * @param pkgSize
     */
    public static void LOG_APP_DOWNLOAD_TIME(String seedId, String startTime, String endTime, boolean isMobileNet, boolean isBird,
                                              String downloadUrl, String pkgSize) {
        Behavor behavor = new Behavor();

        behavor.setUserCaseID("UC-FFC-160302-01");
        behavor.setSeedID(seedId);
        behavor.setParam1(startTime);
        behavor.setParam2(endTime);
        // Booleans are stored as the strings "true" or "false". For example, a mobile-network
        // download with isBird false gives param3 "true" and ext param isBird "false".
        behavor.setParam3(isMobileNet ? "true" : "false");

        // Values beyond param1 to param3 go in as named ext params, and downloadUrl and pkgSize
        // are passed on as given.
        behavor.addExtParam("isBird", isBird ? "true" : "false");
        behavor.addExtParam("downloadUrl", downloadUrl);
        behavor.addExtParam("pkgSize", pkgSize);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    /**
     * 新版UD量化死日志
     *
     * @param seedId
     * @param param1
     * @param isSuccess
     * @param param3
     * @param isBird
     */
    public static void LOG_DOWNLOAD_RESULT(String seedId, String param1, boolean isSuccess, String param3, boolean isBird) {
        Behavor behavor = new Behavor();

        behavor.setUserCaseID("UC-FFC-160305-01");
        behavor.setAppID("tuibao");
        behavor.setSeedID(seedId);
        behavor.setParam1(param1);
        // isSuccess is written to param2 as "success" or "fail", the same encoding the two unzip
        // methods use.
        behavor.setParam2(isSuccess ? "success" : "fail");
        behavor.setParam3(param3);
        behavor.addExtParam("isBird", isBird ? "true" : "false");
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    /**
     * 新版UD量化死日志
     *
     * @param seedId
     * @param param1
     * @param isSuccess
     */
    public static void LOG_UNZIP_PATCHER_RESULT(String seedId, String param1, boolean isSuccess) {
        Behavor behavor = new Behavor();

        behavor.setUserCaseID("UC-FFC-150205-02");
        // This shares its user case ID with LOG_UNZIP_RESULT, so only the app ID, "tuibao_patcher"
        // versus "tuibao", tells the two events apart.
        behavor.setAppID("tuibao_patcher");
        behavor.setSeedID(seedId);
        behavor.setParam1(param1);
        behavor.setParam2(isSuccess ? "success" : "fail");
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    /**
     * 新版UD量化死日志
     *
     * @param seedId
     * @param param1
     * @param isSuccess
     */
    public static void LOG_UNZIP_RESULT(String seedId, String param1, boolean isSuccess) {
        Behavor behavor = new Behavor();

        behavor.setUserCaseID("UC-FFC-150205-02");
        behavor.setAppID("tuibao");
        behavor.setSeedID(seedId);
        behavor.setParam1(param1);
        behavor.setParam2(isSuccess ? "success" : "fail");
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

}
