package com.alipay.tianyan.mobilesdk;

/**
 * Where the app plugs its own services into the logging SDK: the config lookup and the common
 * helpers, and the background states that TianyanLoggingStatus reports.
 */
public class TianyanLoggingDelegator {

    /**
     * Looks a config value up; returns defaultValue when there is none.
     */
    public interface ConfigServiceDelegate {
        String getConfigValueByKey(String key, String defaultValue);
    }

    public interface CommonSimpleDelegate {
        void acceptTimeTicksMadly();

        String getBundleByClass(String className);
    }

    static volatile ConfigServiceDelegate configServiceDelegate;
    static volatile CommonSimpleDelegate commonSimpleDelegate;

    public static void putConfigServiceDelegate(ConfigServiceDelegate delegate) {
        configServiceDelegate = delegate;
    }

    public static void putCommonSimpleDelegate(CommonSimpleDelegate delegate) {
        commonSimpleDelegate = delegate;
    }

    public static void setMonitorBackground(boolean background) {
        TianyanLoggingStatus.monitorBackground = background;
    }

    public static void setFrameworkBackground(boolean background) {
        TianyanLoggingStatus.frameworkBackground = background;
    }

    public static void setStrictBackground(boolean background) {
        TianyanLoggingStatus.strictBackground = background;
    }

    public static void setRelaxedBackground(boolean background) {
        TianyanLoggingStatus.relaxedBackground = background;
    }
}
