package com.alipay.mobile.common.transportext.biz.diagnose.network;

/**
 * Follows the automatic network diagnosis: told when the network turns busy ("RUNNING") or idle
 * ("IDLE"), and given each traceroute's result.
 */
public interface DiagnoseStateManager {

    void notify(String stateStr);

    /**
     * One traceroute's result.
     * @param isGeo the line holds the path of hops to the target, not only its round trip
     * @param isNotice the target answered slower than the threshold, or not at all
     * @param isIdle the traceroute has ended and is idle again
     * @param logLine the result as one log line
     */
    void report(boolean isGeo, boolean isNotice, boolean isIdle, String logLine);
}
