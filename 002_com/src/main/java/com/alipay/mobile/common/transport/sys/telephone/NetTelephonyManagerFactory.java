package com.alipay.mobile.common.transport.sys.telephone;

/**
 * Hands out the telephony manager the network layer reads; the app may set its own, else the
 * default one is used.
 */
public class NetTelephonyManagerFactory {
    private static DefaultNetTelephonyManager netTelephonyManager;

    public static synchronized DefaultNetTelephonyManager getInstance() {
        if (netTelephonyManager == null) {
            netTelephonyManager = new DefaultNetTelephonyManager();
        }
        return netTelephonyManager;
    }

    public static synchronized void setNetTelephonyManager(DefaultNetTelephonyManager manager) {
        netTelephonyManager = manager;
    }
}
