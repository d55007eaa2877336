package com.alipay.mobile.common.transportext.amnet;

/**
 * Receives the results of a network detection that AmnetObj.launch starts.
 */
public interface NetTest {

    /**
     * finished is false while a probe has only sent its request. group is true for the result of a
     * whole probe group, which carries no detail; otherwise detail is one line of the form
     * ip;port;y/n;[name] description;protocol;tcp;ssl;rtt, times in milliseconds.
     */
    void report(boolean finished, boolean success, boolean group, String detail);
}
