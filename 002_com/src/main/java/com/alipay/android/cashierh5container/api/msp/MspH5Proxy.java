package com.alipay.android.cashierh5container.api.msp;

/**
 * h5 proxy
 */
public interface MspH5Proxy {

    /**
     * td click event
     * @param pageName
     * @param buttonID
     * @param label
     */
    void count(String pageName, String buttonID, String label);

    /**
     * td trace event
     * @param pageName
     * @param eventID
     * @param label
     */
    void error(String pageName, String eventID, String label);

    /**
     * performance trace
     * @param funTag
     * @param pageName
     * @param step
     */
    void tracePerf(String funTag, String pageName, long step);

    /**
     * drm switch
     * @param switchName
     * @param defaultSwitch
     */
    boolean isDrmDegrade(String switchName, boolean defaultSwitch);
}
