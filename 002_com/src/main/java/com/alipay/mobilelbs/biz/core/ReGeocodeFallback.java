/*
 * Callback run when an inner reverse-geocode RPC attempt fails.
 */
package com.alipay.mobilelbs.biz.core;

public interface ReGeocodeFallback {
    void onFallback();
}
