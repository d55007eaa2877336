/*
 * Wraps the framework trace logger and tags each message with BeehiveAudio- plus the caller's
 * simple class name; each getLogger call makes a new instance.
 */
package com.alipay.mobile.beehive.audio.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class BundleLogger {

    private String BUNDLE_PREFIX = "BeehiveAudio-%s";
    private String TAG;

    private BundleLogger(Class<?> clazz) {
        TAG = String.format(BUNDLE_PREFIX, clazz.getSimpleName());
    }

    public static BundleLogger getLogger(Class<?> clazz) {
        return new BundleLogger(clazz);
    }

    public void d(String message) {
        // Each level method drops a null message instead of passing it on.
        if (message == null) {
            return;
        }
        LoggerFactory.getTraceLogger().debug(TAG, message);
    }

    public void e(String message) {
        if (message == null) {
            return;
        }
        LoggerFactory.getTraceLogger().error(TAG, message);
    }

    public void e(Throwable e) {
        // A null throwable logs an empty string, while a throwable with a null message is dropped
        // by e(String).
        e(e == null ? "" : e.getMessage());
    }

    public void i(String message) {
        if (message == null) {
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG, message);
    }

    public void w(String message) {
        if (message == null) {
            return;
        }
        LoggerFactory.getTraceLogger().warn(TAG, message);
    }
}
