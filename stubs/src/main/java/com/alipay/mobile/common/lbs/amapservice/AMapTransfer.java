/*
 * Stand-in for the network proxy of the map maker's location SDK (not served here). Only the
 * members the project calls: requests never go through the proxy.
 */
package com.alipay.mobile.common.lbs.amapservice;

public class AMapTransfer {
    public static boolean isRequestWithProxy() {
        return false;
    }

    public static Object getHttpClient() {
        return null;
    }
}
