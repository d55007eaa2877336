package com.alipay.mobile.common.logging.api.network;

/**
 * Tells the logging whether the network can be used for uploading.
 */
public interface NetworkInfoGetter {

    boolean isNetworkAvailable();

    boolean isConnect();
}
