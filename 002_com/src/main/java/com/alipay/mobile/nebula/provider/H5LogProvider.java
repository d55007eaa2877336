package com.alipay.mobile.nebula.provider;

/**
 * Writes the H5 container's behaviour and performance records to the app's log channels.
 */
public interface H5LogProvider {
    void log(String seedId, String param1, String param2, String param3, String param4);

    void log(String seedId, String param1, String param2, String param3, String param4, String bizType);

    void logV2(String seedId, String param1, String param2, String param3, String param4, String bizType, String logLevel);

    void performanceLogger(String seedId, String param1, String param2, String param3, String param4, String bizType, String logLevel);

    /**
     * Whether the page of this token has had its start logged.
     */
    boolean isPageStarted(String pageToken);

    /**
     * Logs the start of the page of this token under the page's spm id.
     */
    void logAutoBehavorPageStart(String spmId, String pageToken);
}
