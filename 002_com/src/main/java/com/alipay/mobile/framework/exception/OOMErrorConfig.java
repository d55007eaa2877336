package com.alipay.mobile.framework.exception;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Sets up detection of OutOfMemoryError: an uncaught OOM is logged with the heap figures of the
 * moment, then handed on to the handler that was in place before.
 */
public class OOMErrorConfig {
    private static final String TAG = "OOMErrorConfig";
    private static boolean isSetup = false;

    public static synchronized void setup() {
        if (isSetup) {
            return;
        }
        isSetup = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Throwable next = throwable;
                while (next != null) {
                    if (next instanceof OutOfMemoryError) {
                        Runtime runtime = Runtime.getRuntime();
                        LoggerFactory.getTraceLogger().error(TAG, "OutOfMemoryError in " + thread.getName()
                                + ", maxMemory=" + runtime.maxMemory() + ", totalMemory=" + runtime.totalMemory()
                                + ", freeMemory=" + runtime.freeMemory());
                        break;
                    }
                    next = next.getCause();
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }
}
