package com.alipay.android.phone.nfd.nfdservice.biz;

/**
 * The nfd business work that runs while the service lives.
 */
public interface BizManager {

    void stop();
}
