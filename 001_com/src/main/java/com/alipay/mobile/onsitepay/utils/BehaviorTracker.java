/*
 * Builds behaviour-log records tagged with the behaviour product "OnsitePay" and sends them to the
 * logger from LoggerFactory.getBehavorLogger(), either as exposure events or as click events. Two
 * methods take a view or object, look up its page id through TrackIntegrator and copy up to three
 * varargs into param1 to param3 via Behavor.Builder. The other methods fill a Behavor directly
 * from explicit params and set a logger level. logClick and logClickWithAppId only forward to
 * their level variants with level 2. No state is kept between calls.
 */
package com.alipay.mobile.onsitepay.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.monitor.track.TrackIntegrator;

/**
 * 线下支付埋点数据上报
 *
 */
public final class BehaviorTracker {

    /**
     * 曝光
     * @param obj 对象
     * @param seedId 埋点seedId
     * @param params 自定义埋点参数
     */
    public static void logExposure(Object obj, String seedId, String userCaseId, String... params) {
        // The user case id goes into the Builder constructor, and the seed id is chained on before
        // the other fields are set.
        Behavor.Builder builder = new Behavor.Builder(userCaseId).setSeedID(seedId);
        builder.setBehaviourPro("OnsitePay");
        String spm = TrackIntegrator.getInstance().getPageIdByView(obj);
        builder.setPageId(spm);
        // Each index check guards its own slot, so two params fill only param1 and param2, and any
        // params past the third are dropped; with no params the three fields stay unset.
        if (params.length > 0) {
            if (1 <= params.length)
                builder.setParam1(params[0]);
            if (2 <= params.length)
                builder.setParam2(params[1]);
            if (3 <= params.length)
                builder.setParam3(params[2]);
        }
        // The event name "exposure" is what separates these records from the click records sent by
        // the other methods.
        LoggerFactory.getBehavorLogger().event("exposure", builder.build());
    }

    /**
     * 点击事件（默认lever=2）
     */
    public static void logClick(String userCaseID, String seedId, String param1, String param2, String param3) {
        // Forwards with level 2, so callers that need another level must call logClickWithLevel
        // directly.
        logClickWithLevel(userCaseID, seedId, param1, param2, param3, 2);
    }

    /**
     * 点击事件
     */
    public static void logClickWithLevel(String userCaseID, String seedId, String param1, String param2, String param3, int level) {
        Behavor psdBehavor = new Behavor();
        psdBehavor.setParam1(param1);
        psdBehavor.setParam2(param2);
        psdBehavor.setParam3(param3);
        psdBehavor.setUserCaseID(userCaseID);
        psdBehavor.setSeedID(seedId);
        psdBehavor.setBehaviourPro("OnsitePay");

        // set log level
        psdBehavor.setLoggerLevel(level);
        LoggerFactory.getBehavorLogger().click(psdBehavor);
    }

    /**
     * 模拟点击上报
     */
    public static void logClickWithAppId(String userCaseID, String appId, String seedId, String param1, String param2, String param3, String timeStamp) {
        // Forwards with the default level 2, the same default that logClick uses.
        logClickWithAppIdAndLevel(userCaseID, appId, seedId, param1, param2, param3, timeStamp, 2);
    }

    /**
     * 模拟点击上报
     */
    public static void logClickWithAppIdAndLevel(String userCaseID, String appId, String seedId, String param1, String param2, String param3, String timeStamp, int level) {
        Behavor psdBehavor = new Behavor();
        psdBehavor.setParam1(param1);
        psdBehavor.setParam2(param2);
        psdBehavor.setParam3(param3);
        // The timestamp is added as an extra param only when it is not blank, so a null, empty or
        // whitespace-only value adds no "timestamp" key.
        if (StringUtils.isNotBlank(timeStamp)) {
            psdBehavor.addExtParam("timestamp", timeStamp);
        }
        psdBehavor.setUserCaseID(userCaseID);
        psdBehavor.setAppID(appId);
        psdBehavor.setSeedID(seedId);
        psdBehavor.setBehaviourPro("OnsitePay");

        // set log level
        psdBehavor.setLoggerLevel(level);
        LoggerFactory.getBehavorLogger().click(psdBehavor);
    }

    /**
     * 控件点击
     * @param obj 需要记录的控件
     * @param seedId 埋点seedId
     * @param params 自定义埋点参数
     */
    public static void logClickEvent(Object obj, String seedId, String userCaseId, String... params) {
        Behavor.Builder builder = new Behavor.Builder(userCaseId).setSeedID(seedId);
        builder.setBehaviourPro("OnsitePay");
        String spm = TrackIntegrator.getInstance().getPageIdByView(obj);
        builder.setPageId(spm);
        // Uses the same slot mapping as logExposure: the first three varargs go to param1 to
        // param3, and the rest are ignored.
        if (params.length > 0) {
            if (1 <= params.length)
                builder.setParam1(params[0]);
            if (2 <= params.length)
                builder.setParam2(params[1]);
            if (3 <= params.length)
                builder.setParam3(params[2]);
        }
        // The record is submitted through the Builder's own click() rather than through the
        // logger's event call used for exposures.
        builder.click();
    }
}
