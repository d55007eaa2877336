package com.alipay.tianyan.mobilesdk;

/**
 * Holds what the app hands to the logging SDK at setup, one instance per process.
 */
public class TianyanLoggingHolder {
    private static final TianyanLoggingHolder INSTANCE = new TianyanLoggingHolder();

    private volatile TianyanLoggingDelegator.LoggingHttpClientGetter loggingHttpClientGetter;

    public static TianyanLoggingHolder getInstance() {
        return INSTANCE;
    }

    public void setLoggingHttpClientGetter(TianyanLoggingDelegator.LoggingHttpClientGetter getter) {
        this.loggingHttpClientGetter = getter;
    }
}
