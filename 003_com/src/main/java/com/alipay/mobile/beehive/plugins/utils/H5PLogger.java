/*
 * Per-class logger that tags every message with "BeehivePlugin-" plus the simple name of the given
 * class. It sends messages to the platform trace logger at info, debug, error or warn level.
 * Instances come from getLogger, which builds a new one on each call. Null messages are dropped
 * without logging.
 */
package com.alipay.mobile.beehive.plugins.utils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class H5PLogger {
    private String BUNDLE_PREFIX;
    private String TAG;

    private H5PLogger(Class<?> cls) {
        this.BUNDLE_PREFIX = "BeehivePlugin-";
        // For a class named Foo the tag is "BeehivePlugin-Foo". For an anonymous class,
        // getSimpleName returns an empty string, which leaves just the prefix.
        this.TAG = String.format(this.BUNDLE_PREFIX + "%s", new Object[]{cls.getSimpleName()});
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static H5PLogger getLogger(Class<?> cls) {
        return new H5PLogger(cls);
    }

    public void i(String message) {
        if (message != null) {
            LoggerFactory.getTraceLogger().info(this.TAG, message);
        }
    }

    public void d(String message) {
        if (message != null) {
            LoggerFactory.getTraceLogger().debug(this.TAG, message);
        }
    }

    /**
     * A null throwable maps to an empty message, which is still logged. A throwable whose
     * getMessage returns null logs nothing, because e(String) skips null.
     */
    public void e(Throwable throwable) {
        String message;
        if (throwable == null) {
            message = "";
        } else {
            message = throwable.getMessage();
        }
        e(message);
    }

    public void e(String message) {
        if (message != null) {
            LoggerFactory.getTraceLogger().error(this.TAG, message);
        }
    }

    public void w(String message) {
        if (message != null) {
            LoggerFactory.getTraceLogger().warn(this.TAG, message);
        }
    }
}
