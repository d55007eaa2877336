/*
 * Static helpers that send SDK log lines to the platform trace logger at debug, info, warn or
 * error level. Every level goes through buildTag, so each line carries the fixed "AlertSdk" tag
 * plus the caller's module. The overloads that take an AlertRequestContext first pass the message
 * through AlertUtils.buildContextLog, which prefixes the template name and client trace id.
 * reportBizFailure sends a failure to the monitor logger instead of the trace logger.
 */
package com.alipay.mobile.fortunealertsdk.dmanager.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;

public final class AlertLog {

    private static final String TAG = "AlertSdk";

    /**
     * With a null context the message is logged unchanged, the same as the overload without a
     * context.
     */
    public static void logDebug(String module, AlertRequestContext context, String log) {
        LoggerFactory.getTraceLogger().debug(buildTag(TAG, module), AlertUtils.buildContextLog(context, log));
    }

    public static void logInfo(String module, AlertRequestContext context, String log) {
        LoggerFactory.getTraceLogger().info(buildTag(TAG, module), AlertUtils.buildContextLog(context, log));
    }

    public static void logWarn(String module, AlertRequestContext context, String log) {
        LoggerFactory.getTraceLogger().warn(buildTag(TAG, module), AlertUtils.buildContextLog(context, log));
    }

    public static void logWarn(String module, AlertRequestContext context, String log, Throwable throwable) {
        LoggerFactory.getTraceLogger().warn(buildTag(TAG, module), AlertUtils.buildContextLog(context, log), throwable);
    }

    public static void logError(String module, AlertRequestContext context, String log, Throwable throwable) {
        LoggerFactory.getTraceLogger().error(buildTag(TAG, module), AlertUtils.buildContextLog(context, log), throwable);
    }

    public static void logError(String module, String log, Throwable throwable) {
        LoggerFactory.getTraceLogger().error(buildTag(TAG, module), log, throwable);
    }

    public static void logDebug(String module, String log) {
        LoggerFactory.getTraceLogger().debug(buildTag(TAG, module), log);
    }

    public static void logInfo(String module, String log) {
        LoggerFactory.getTraceLogger().info(buildTag(TAG, module), log);
    }

    public static void logWarn(String module, String log) {
        LoggerFactory.getTraceLogger().warn(buildTag(TAG, module), log);
    }

    public static void logWarn(String module, String log, Throwable throwable) {
        LoggerFactory.getTraceLogger().warn(buildTag(TAG, module), log, throwable);
    }

    /**
     * Joins the two parts in brackets; for example, tag "AlertSdk" and module "Rpc" give
     * "[AlertSdk,Rpc]".
     */
    private static String buildTag(String tag, String subTag) {
        StringBuilder tagBuilder = new StringBuilder();
        tagBuilder.append("[").append(tag).append(",").append(subTag).append("]");
        return tagBuilder.toString();
    }

    /**
     * Passes bizType and failReason to mtBizReport, with an empty string and null for its two
     * remaining arguments.
     */
    public static void reportBizFailure(String bizType, String failReason) {
        LoggerFactory.getMonitorLogger().mtBizReport(bizType, failReason, "", null);
    }

}
