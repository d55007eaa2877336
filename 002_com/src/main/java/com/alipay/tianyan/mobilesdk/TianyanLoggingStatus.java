package com.alipay.tianyan.mobilesdk;

/**
 * What the logging SDK knows of the app's state: the background flags that the monitor sets
 * through TianyanLoggingDelegator, and config values read through its ConfigServiceDelegate.
 */
public class TianyanLoggingStatus {

    static volatile boolean monitorBackground;
    static volatile boolean frameworkBackground;
    static volatile boolean strictBackground;
    static volatile boolean relaxedBackground;

    public static boolean isMonitorBackground() {
        return monitorBackground;
    }

    public static boolean isFrameworkBackground() {
        return frameworkBackground;
    }

    public static boolean isStrictBackground() {
        return strictBackground;
    }

    /**
     * Returns defaultValue while no ConfigServiceDelegate is put.
     */
    public static String getConfigValueByKey(String key, String defaultValue) {
        TianyanLoggingDelegator.ConfigServiceDelegate delegate = TianyanLoggingDelegator.configServiceDelegate;
        if (delegate == null) {
            return defaultValue;
        }
        return delegate.getConfigValueByKey(key, defaultValue);
    }

    /**
     * Passed on to the CommonSimpleDelegate, when one is put.
     */
    public static void acceptTimeTicksMadly() {
        TianyanLoggingDelegator.CommonSimpleDelegate delegate = TianyanLoggingDelegator.commonSimpleDelegate;
        if (delegate != null) {
            delegate.acceptTimeTicksMadly();
        }
    }
}
