/*
 * Records user behavior events for the chat contact, settings and share screens. Every helper
 * except logPageOpen builds a BehaviorLogEvent with a fixed event id and fixed strings, puts the
 * caller's values into its param slots and hands it to writeLog5. writeLog5 copies the event's
 * fields into a StorageManager and writes it. Page opens take a separate route through the
 * behavior logger's openPage. writeLog5 logs its own failures instead of throwing them.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatutil;

import android.app.Application;

import com.alipay.mobile.common.logagent.StorageManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;

/**
 * Log Utility
 *
 */
public final class LogAgentUtil2 {

    /**
     * 写入日志
     * @param logEvent
     */
    public static void writeLog5(BehaviorLogEvent logEvent) {

        // Any exception in the write is caught here and sent to the trace logger, including a null
        // event failing on field access, so it never reaches the calling screen code.
        try {
            LoggerFactory.getTraceLogger().debug("PP_LogAgent","write log:" + logEvent);
            // The application context is fetched on every call, so the helpers need no Context
            // passed in.
            Application app = AlipayApplication.getInstance().getApplicationContext();
            // The six param fields go in as one array, in order param1 to param6. Slots a helper
            // leaves unset are passed as they stand in the event, and "Channels" is the same for
            // every event.
            new StorageManager(app, logEvent.behaviourId, logEvent.userCaseId, null, logEvent.appId, null, logEvent.viewId, logEvent.refViewId, logEvent.seedId, logEvent.url,
                    "Channels", null, new String[]{logEvent.param1, logEvent.param2, logEvent.param3, logEvent.param4, logEvent.param5, logEvent.param6}).writeLog();
        } catch (Exception e) {
            // Only the localized message is logged, not the stack trace.
            LoggerFactory.getTraceLogger().error("PP_LogAgent","write log error:" + e.getLocalizedMessage());
        }
    }
    /**
     * 设置点击事件
     * @param msgId
     */
    public static void logSettingsClick(String msgId) {
        // The seven constructor strings are fixed for each event; only the param fields vary with
        // the caller.
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "YWUC-GZPT-C25", "clicked", "public", "publicSettingsView",
                "publicContactView", "settings", "");
        behaviorLogEvent.param1 = msgId;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }

    /**
     * 第三方点击事件
     * @param msgId
     * @param url
     */
    public static void logThirdAccountClick(String msgId, String url) {
        // This event fills two slots: the message id in param1 and the url in param2.
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "YWUC-GZPT-C35", "clicked", "public", "thirdAccountView",
                "publicSettingsView", "seeThirdAccount", "");
        behaviorLogEvent.param1 = msgId;
        behaviorLogEvent.param2 = url;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }

    /**
     * 页面打开
     * @param userCaseId
     * @param pageId
     * @param msgId
     * @param param1
     */
    public static void logPageOpen(String userCaseId, String pageId, String msgId, String param1) {
        // Unlike the click helpers, page opens are sent as a Behavor through openPage, not
        // writeLog5, and nothing here catches exceptions, so any failure reaches the caller.
        Behavor behavor = new Behavor();
        behavor.setUserCaseID(userCaseId);
        // The page id becomes the seed id and msgId becomes param1, so the caller's param1 lands
        // in param2.
        behavor.setSeedID(pageId);
        behavor.setParam1(msgId);
        behavor.setParam2(param1);
        // Every page open carries the same fixed behaviour property, "135".
        behavor.setBehaviourPro("135");
        LoggerFactory.getBehavorLogger().openPage(behavor);
    }

    /**
     * 查看消息点击事件
     * @param msgId
     * @param seedId
     * @param uId
     * @param title
     * @param source
     */
    public static void logSeeMsg(String msgId,String seedId,String uId,String title,String source) {
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "YWUC-GZPT-C26", "clicked", "public", "",
                "publicContactView", "seeMsg", "");
        // The source goes into the event's url field, while the message id, seed id, user id and
        // title fill param1 to param4 in that order.
        behaviorLogEvent.url = source;
        behaviorLogEvent.param1 = msgId;
        behaviorLogEvent.param2 = seedId;
        behaviorLogEvent.param3 = uId;
        behaviorLogEvent.param4 = title;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }

    /**
     * 添加点击事件
     * @param url
     */
    public static void logAddClick(String url) {
        // Same pattern as logSettingsClick, but with event YWUC-GZPT-C29 and the url in param1.
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "YWUC-GZPT-C29", "clicked", "public", "",
                "publicContactView", "add", "");
        behaviorLogEvent.param1 = url;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }

    /**
     * 标记消息点击事件
     * @param seedId
     * @param zoneType
     */
    public static void logMarkMsg(String seedId,String zoneType) {
        // This click uses event UC-SERVICE-29. It also sets the mark flags "u" and "c", and puts
        // the seed id and zone type in param1 and param2.
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "UC-SERVICE-29", "clicked", "public", "",
                "publicContactView", "markMsg", "");

        behaviorLogEvent.markFlag = "u";
        behaviorLogEvent.markSubFlag = "c";

        behaviorLogEvent.param1 = seedId;
        behaviorLogEvent.param2 = zoneType;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }

    /**
     * 设置-添加
     * @param url
     */
    public static void logAddSettingsClick(String url) {
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "YWUC-GZPT-C31", "clicked", "public", "",
                "publicSettingsView", "add", "");
        behaviorLogEvent.param1 = url;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }

    /**
     * 设置-删除
     * @param url
     */
    public static void logDelSettingsClick(String url) {
        // This has the same shape as logAddSettingsClick, but uses event YWUC-GZPT-C32 and a
        // non-empty fourth string.
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "YWUC-GZPT-C32", "clicked", "public", "publicIndexList",
                "publicSettingsView", "del", "");
        behaviorLogEvent.param1 = url;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }

    /**
     * 首页分享
     * @param url
     */
    public static void logIndexShare(String url) {
        // The four button helpers from here on share one pattern: the string 20000042, empty
        // fourth and fifth strings, the button name, and the url in param1.
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "UC-FFC-0916-06", "clicked", "20000042", "",
                "", "indexShareBtn", "");
        // seedId is set after construction, so the event carries the button name as its seed id
        // whatever the constructor stored.
        behaviorLogEvent.seedId = "indexShareBtn";
        behaviorLogEvent.param1 = url;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }

    /**
     * 配置分享事件
     * @param url
     */
    public static void logSettingsShare(String url) {
        // Settings share button, event UC-FFC-0916-08, with its own button name as seed id.
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "UC-FFC-0916-08", "clicked", "20000042", "",
                "", "settingsShareBtn", "");
        behaviorLogEvent.seedId = "settingsShareBtn";
        behaviorLogEvent.param1 = url;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }

    /**
     * 配置投诉事件
     * @param url
     */
    public static void logSettingsComplaint(String url) {
        // Settings complaint button, event UC-FFC-0916-09.
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "UC-FFC-0916-09", "clicked", "20000042", "",
                "", "settingsComplaintBtn", "");
        behaviorLogEvent.seedId = "settingsComplaintBtn";
        behaviorLogEvent.param1 = url;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }

    /**
     * 配置消息事件
     * @param url
     */
    public static void logSettingsMessage(String url) {
        // Settings message button, event UC-FFC-0916-10.
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "UC-FFC-0916-10", "clicked", "20000042", "",
                "", "settingsMessageBtn", "");
        behaviorLogEvent.seedId = "settingsMessageBtn";
        behaviorLogEvent.param1 = url;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }

    /**
     * 配置地址事件
     * @param url
     */
    public static void logSettingsLocation(String url) {
        // Settings location button, event UC-FFC-0916-11.
        BehaviorLogEvent behaviorLogEvent = new BehaviorLogEvent(
                "UC-FFC-0916-11", "clicked", "20000042", "",
                "", "settingsLocationBtn", "");
        behaviorLogEvent.seedId = "settingsLocationBtn";
        behaviorLogEvent.param1 = url;
        LogAgentUtil2.writeLog5(behaviorLogEvent);
    }
}
