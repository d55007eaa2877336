package com.alipay.mobile.h5container.api;

/**
 * Told whether the web view core finished loading.
 */
public interface H5UcReadyCallBack {

    void usIsReady(boolean isReady);
}
