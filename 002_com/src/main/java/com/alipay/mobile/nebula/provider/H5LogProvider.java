package com.alipay.mobile.nebula.provider;

/**
 * Writes the H5 container's behaviour and performance records to the app's log channels.
 */
public interface H5LogProvider {
    void log(String seedId, String param1, String param2, String param3, String param4);

    void log(String seedId, String param1, String param2, String param3, String param4, String bizType);

    void logV2(String seedId, String param1, String param2, String param3, String param4, String bizType, String logLevel);

    void performanceLogger(String seedId, String param1, String param2, String param3, String param4, String bizType, String logLevel);
}
