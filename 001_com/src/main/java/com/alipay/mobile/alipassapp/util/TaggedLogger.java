/*
 * Wraps the trace logger with a tag built from a class name, and drops null messages.
 */
package com.alipay.mobile.alipassapp.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * 日志输出格式统一化
 * 
 */
public final class TaggedLogger {

    private String tag;

    private String tagFormat    = "AliPass-$-%s";

    private TaggedLogger(Class<?> clazz){
        // Example: forClass(BrightnessUtil.class) gives "AliPass-$-BrightnessUtil"; the tag is
        // built once and reused by every log call.
        tag = String.format(tagFormat, clazz.getSimpleName());
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static TaggedLogger forClass(Class<?> clazz) {
        return new TaggedLogger(clazz);
    }

    public final void logError(String msg) {
        // A null message is skipped silently; debug and warn use the same check.
        if (msg != null) {
            LoggerFactory.getTraceLogger().error(tag, msg);
        }
    }

    public final void logDebug(String msg) {
        if (msg != null) {
            LoggerFactory.getTraceLogger().debug(tag, msg);
        }
    }

    public final void logWarn(String msg) {
        if (msg != null) {
            LoggerFactory.getTraceLogger().warn(tag, msg);
        }
    }
}
