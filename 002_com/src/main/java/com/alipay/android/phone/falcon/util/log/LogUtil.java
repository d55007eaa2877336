/*
 * Forwards error, info and debug messages to the platform trace logger, tagging each with
 * "FalconAR_" followed by the caller's module name, so logs from every module share one prefix.
 * Every method is static and builds its tag afresh on each call, keeping no state between calls.
 */
package com.alipay.android.phone.falcon.util.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * falconar log工具.
 *
 */
public class LogUtil {

    /**
     * 日志标识
     */
    static final String TAG = "FalconAR";

    /**
     * 打印error信息
     *
     */
    public static void logError(String module, String message) {
        // The tag is TAG + "_" + module; for module "Scan" it is "FalconAR_Scan", and a null
        // module gives "FalconAR_null" because StringBuilder appends null as that text.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TAG);
        stringBuilder.append("_");
        stringBuilder.append(module);
        LoggerFactory.getTraceLogger().error(stringBuilder.toString(), message);
    }

    /**
     * 打印info信息
     *
     */
    public static void logInfo(String module, String message) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TAG);
        stringBuilder.append("_");
        stringBuilder.append(module);
        LoggerFactory.getTraceLogger().info(stringBuilder.toString(), message);
    }

    /**
     * 打印debug信息
     *
     */
    public static void logDebug(String module, String message) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TAG);
        stringBuilder.append("_");
        stringBuilder.append(module);
        LoggerFactory.getTraceLogger().debug(stringBuilder.toString(), message);
    }

    /**
     * 打印error信息
     *
     */
    public static void logError(String module, String message, Throwable throwable) {
        // Same tag as the two-argument form; the throwable goes to the trace logger alongside the
        // message.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TAG);
        stringBuilder.append("_");
        stringBuilder.append(module);
        LoggerFactory.getTraceLogger().error(stringBuilder.toString(), message, throwable);
    }

    /**
     * 打印error信息
     *
     */
    public static void logError(String module, Throwable throwable) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TAG);
        stringBuilder.append("_");
        stringBuilder.append(module);
        LoggerFactory.getTraceLogger().error(stringBuilder.toString(), throwable);
    }
}
