/*
 * Builds behavior-log records for the login flow and hands them either to the behavior logger or,
 * through logViaRpc, to a background RPC upload. Every entry point funnels into newBehavior, which
 * stamps each record with the fixed business id, a session start time and the current list of test
 * names. The session time and test list are static state shared by all callers. The click, event
 * and open-page wrappers differ only in the event type string, and resetSession or resetTest clear
 * the shared state between sessions.
 */
package com.ali.user.mobile.log;

import android.text.TextUtils;

import com.ali.user.mobile.gw.GWUrlSetting;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.rpc.RpcManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobileapp.biz.rpc.mdap.UnifyCustomMdapFacade;
import com.alipay.mobileapp.biz.rpc.mdap.vo.pb.UnifyCustomMdapReqPb;

import java.util.Map;

/**
 * define behavior
 */
public class LogAgent {
    /**
     * Wall-clock start of the current session, where -1 means unset; newBehavior fills it on the
     * first record after startup or resetSession, so records until the next reset share one
     * "session" value.
     */
    private static long sessionStartTime = -1L;
    /**
     * Holds semicolon-terminated test names, for example "a;b;" after addTest("a") and
     * addTest("b"), and is copied into every record's "tests" parameter.
     */
    private static StringBuilder testBuffer = new StringBuilder();
    public static final String LOGIN_BIZ_ID = "AliLogin"; //业务ID

    /**
     * 记录一个测试名。
     * <p>
     * 每个测试以旁路上传参数的形式记录到日志中。
     *
     * @param key 测试名。
     */
    public static void addTest(String key) {
        testBuffer.append(key).append(";");
    }

    public static void doLog(String monitorKey, String trackId, String eventId, String c, String key, String trackEvent, String arg1, String arg2, String arg3) {
        // arg1 to arg3 become the optional params 1 to 3, eventId becomes the view id, and c and
        // key are stored as the "account" and "token" extension parameters before the record is
        // logged under trackEvent.
        Behavor behavor = newBehavior(monitorKey, trackId, arg1, arg2, arg3, null);
        behavor.setViewID(eventId);
        behavor.addExtParam("account", c);
        behavor.addExtParam("token", key);
        LoggerFactory.getBehavorLogger().event(trackEvent, behavor);
    }

    /**
     * 记录用户交互事件
     */
    public static void logBehaviorEvent(String monitorKey, String trackId, String v, String eventId, String f, Map<String, String> para) {
        Behavor behavor = newBehavior(monitorKey, trackId, v, eventId, f, para);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    public static void logBehavor(String monitorKey, String trackId, String v, final String eventId, final String f, String trackEvent) {
        Behavor behavor = newBehavior(monitorKey, trackId, v, eventId, f, null);
        LoggerFactory.getBehavorLogger().event(trackEvent, behavor);
    }

    /**
     * 点击行为
     */
    public static void logBehavorClick(String monitorKey, String trackId, String eventId, String c, String key) {
        doLog(monitorKey, trackId, eventId, c, key, "clicked", null, null, null);
    }

    public static void logBehavorClickParams(String monitorKey, String trackId, String eventId, String c, String key, String arg1, String arg2, String arg3) {
        doLog(monitorKey, trackId, eventId, c, key, "clicked", arg1, arg2, arg3);
    }

    /**
     * 打开页面
     */
    public static void logBehavorOpen(String monitorKey, String trackId, String eventId, String c, String key) {
        doLog(monitorKey, trackId, eventId, c, key, "openPage", null, null, null);
    }

    public static void logBehavorOpen(String monitorKey, String trackId, String eventId, String c, String key, String arg1, String arg2, String arg3) {
        doLog(monitorKey, trackId, eventId, c, key, "openPage", arg1, arg2, arg3);
    }

    public static void logBehavorClickForTest(String traceId, String trackEvent, String useCaseId, String eventId, String f, String trackId) {
        // trackEvent becomes the use case id and useCaseId the seed id, while the cached monitor
        // trace id for traceId fills param 1. trackId is the event type the record is logged
        // under.
        Behavor behavor = newBehavior(trackEvent, useCaseId, LoginMonitor.genMonitorTraceId(traceId),
                eventId, f, null);
        LoggerFactory.getBehavorLogger().event(trackId, behavor);
    }

    /**
     * 记录用户点击行为
     */
    public static void logClick(String loginBizId, String eventId) {
        logBehavor(loginBizId, eventId, null, null, null, "clicked");
    }

    public static void logClick(String loginBizId, String eventId, String v, final String f, String o) {
        logBehavor(loginBizId, eventId, v, f, o, "clicked");
    }

    /**
     * 记录操作事件
     */
    public static void logEvent(String loginBizId, String eventId) {
        logBehavor(loginBizId, eventId, null, null, null, "event");
    }

    public static void logEvent(String loginBizId, String eventId, String v, final String f, String o) {
        logBehavor(loginBizId, eventId, v, f, o, "event");
    }

    /**
     * 记录页面打开事件
     */
    public static void logOpenPage(String loginBizId, String eventId) {
        logBehavor(loginBizId, eventId, null, null, null, "openPage");
    }

    public static void logOpenPage(String loginBizId, String eventId, String v, final String f, String o) {
        logBehavor(loginBizId, eventId, v, f, o, "openPage");
    }

    /**
     * A null or empty v, eventId or f leaves its param unset instead of storing an empty value.
     * Extension parameters come from para first and then "session" and "tests", and the app id and
     * version are AppInfo's SDK values.
     */
    public static Behavor newBehavior(final String appbiid, final String userBehavorId, final String v, final String eventId, final String f, final Map<String, String> para) {
        if (-1 == sessionStartTime) {
            sessionStartTime = System.currentTimeMillis();
        }
        final Behavor behavor = new Behavor();
        behavor.setBehaviourPro(LOGIN_BIZ_ID);
        behavor.setLoggerLevel(1);
        behavor.setUserCaseID(appbiid);
        behavor.setSeedID(userBehavorId);
        if (!TextUtils.isEmpty(v)) {
            behavor.setParam1(v);
        }
        if (!TextUtils.isEmpty(eventId)) {
            behavor.setParam2(eventId);
        }
        if (!TextUtils.isEmpty(f)) {
            behavor.setParam3(f);
        }
        if (para != null) {
            for (String k : para.keySet()) {
                behavor.addExtParam(k, para.get(k));
            }
        }
        behavor.addExtParam("session", String.valueOf(sessionStartTime));
        behavor.setAppID(AppInfo.getInstance().getSdkId());
        behavor.setAppVersion(AppInfo.getInstance().getSdkVersion());
        // Takes a String snapshot so that later addTest or removeTest calls do not change this
        // record.
        final String tests = testBuffer.substring(0);
        behavor.addExtParam("tests", tests);
        return behavor;
    }

    public static void logViaRpc(String monitorKey, String trackId, String v, final String eventId, String f, Map<String, String> para, final String behavortype) {
        // The record is built on the calling thread, so session and test values are captured at
        // call time. Only the conversion and the RPC run on the async executor named "LogAgent".
        // Failures there, including conversion errors, are logged as warnings and not passed back
        // to the caller.
        final Behavor behavor = newBehavior(monitorKey, trackId, v, eventId, f, para);
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    UnifyCustomMdapReqPb unifyCustomMdapReqVO = RpcLogUtil.fromBehavor(behavor, behavortype);
                    RpcManager.getRpcFactory2(LauncherApplicationAgent.getInstance().getApplicationContext(),
                            GWUrlSetting.getMobileGW()).getRpcProxy(UnifyCustomMdapFacade.class).mobileUnifyRegister(unifyCustomMdapReqVO);
                } catch (Throwable e) {
                    AliUserLog.w("LogAgent", e);
                }
            }
        }, "LogAgent");
    }

    /**
     * 重置登录会话及测试名
     */
    public static void resetSession() {
        sessionStartTime = -1L;
        resetTest();
    }

    /**
     * 重置测试名。
     */
    public static void resetTest() {
        testBuffer.delete(0, testBuffer.length());
    }

    public static void removeTest(String test) {
        // Removes only the first match of the text and leaves its ";" behind, so "a;b;" becomes
        // ";b;" after removeTest("a"). Matching is by substring, so removing "b" from "ab;b;"
        // deletes the b inside "ab".
        int idx = testBuffer.indexOf(test);
        if (-1 != idx) {
            testBuffer.delete(idx, idx + test.length());
        }
    }

    public static void writeFastLog(String biz, String bizType, String clientID, String userId, String traceType) {
        Behavor behavor = LogAgent.newBehavior(biz, bizType, clientID, userId, null, null);
        LoggerFactory.getBehavorLogger().event(traceType, behavor);
    }

    public static void writeFaceLog(String biz, String bizType, String clientID, String userId, String traceType) {
        Behavor behavor = LogAgent.newBehavior(biz, bizType, clientID, userId, null, null);
        // Replaces the SDK app id that newBehavior set with this fixed id.
        behavor.setAppID("20000189");
        LoggerFactory.getBehavorLogger().event(traceType, behavor);
    }
}
