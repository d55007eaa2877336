package com.alipay.mobile.apmap;

/**
 * Location source for the map adapters that does not depend on which map SDK is active.
 */
public interface AdapterLocationSource {

    /**
     * 激活定位.
     */
    void activate(AdapterLocationSource$OnAdapterLocationChangedListener listener);

    /**
     * 反激活定位.
     */
    void deactivate();

}
