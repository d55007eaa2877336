/*
 * Static helpers that route fortune-service logs to the platform LoggerFactory. Trace methods
 * prefix each tag with the module name, so error("RegisterPlugin", msg) is logged under
 * "[FortuneServiceLogger,RegisterPlugin]". LogFinServiceEmpty sends one fixed behaviour event, and
 * bizReport files a monitor report under the cache-service phase.
 */
package com.alipay.android.fortune.service;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class ServiceLogger {
    private static final String MODULE = "FortuneServiceLogger";

    private static String buildTag(String module, String tag){
        return "[" + module + "," + tag + "]";
    }

    public static void LogFinServiceEmpty(){
        Behavor fortuneBehavor  = new Behavor();
        fortuneBehavor.setBehaviourPro("FORTUNEEVENT");
        fortuneBehavor.setUserCaseID("UC-FORTUNEHOME_RPCResult");
        fortuneBehavor.setAppID("<APP_ID>");
        fortuneBehavor.setSeedID("FinService-Md5-Empty");
        fortuneBehavor.setLoggerLevel(2);
        LoggerFactory.getBehavorLogger().event("event", fortuneBehavor);
    }

    public static void debug(String tag, String aValue) {
        LoggerFactory.getTraceLogger().debug(buildTag(MODULE, tag), aValue);
    }

    public static void info(String tag, String aValue) {
        LoggerFactory.getTraceLogger().info(buildTag(MODULE, tag), aValue);
    }

    public static void warn(String tag, String aValue) {
        LoggerFactory.getTraceLogger().warn(buildTag(MODULE, tag), aValue);
    }

    public static void error(String tag, String aValue) {
        LoggerFactory.getTraceLogger().error(buildTag(MODULE, tag), aValue);
    }

    public static void error(String tag, Throwable aValue) {
        // This overload passes the Throwable itself rather than a string, so the logger receives
        // the exception object.
        LoggerFactory.getTraceLogger().error(buildTag(MODULE, tag), aValue);
    }

    public static void bizReport(String bizError, String path) {
        // The last argument is null, so no extra parameters go with the report.
        LoggerFactory.getMonitorLogger().mtBizReport(CacheServiceConstant.BIZ_FORTUNECACHESERVICE, bizError, path, null);
    }
}
