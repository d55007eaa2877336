package com.alipay.mobile.common.logging.api;

/**
 * Adds what the business knows to the record of an uncaught exception.
 */
public interface UncaughtExceptionCallback {

    String getExternalExceptionInfo(Thread thread, Throwable ex);
}
