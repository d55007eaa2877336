package com.alipay.android.phone.nfd.nfdservice.biz;

/**
 * Helpers of the nfd service that live as long as the service.
 */
public interface ServiceHelper {

    void stop();
}
