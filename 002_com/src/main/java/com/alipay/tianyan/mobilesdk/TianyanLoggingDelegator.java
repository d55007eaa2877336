package com.alipay.tianyan.mobilesdk;

import com.alipay.mobile.common.logging.api.http.BaseHttpClient;
import com.alipay.mobile.common.logging.api.monitor.BatteryID;
import com.alipay.mobile.common.logging.api.monitor.BatteryModel;
import com.alipay.mobile.common.logging.api.monitor.DataflowID;
import com.alipay.mobile.common.logging.api.monitor.DataflowModel;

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

    /**
     * Hands out a client for each upload of the logging SDK.
     */
    public interface LoggingHttpClientGetter {
        BaseHttpClient getHttpClient();
    }

    /**
     * The monitor's decisions on power and traffic use, and its records of them.
     */
    public interface MonitorContextDelegate {
        boolean isPowerConsumeAccept(BatteryID batteryID, String name);

        boolean isTraficConsumeAccept(DataflowID dataflowID, String name);

        void notePowerConsume(BatteryModel model);

        void noteTraficConsume(DataflowModel model);
    }

    public interface CommonSimpleDelegate {
        void acceptTimeTicksMadly();

        String getBundleByClass(String className);
    }

    static volatile ConfigServiceDelegate configServiceDelegate;
    static volatile CommonSimpleDelegate commonSimpleDelegate;
    static volatile MonitorContextDelegate monitorContextDelegate;

    public static void putConfigServiceDelegate(ConfigServiceDelegate delegate) {
        configServiceDelegate = delegate;
    }

    public static void putCommonSimpleDelegate(CommonSimpleDelegate delegate) {
        commonSimpleDelegate = delegate;
    }

    public static void putMonitorContextDelegate(MonitorContextDelegate delegate) {
        monitorContextDelegate = delegate;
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
