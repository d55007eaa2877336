package com.alipay.mobile.beehive.api;

/**
 * Receives the result code of a guided location permission setting.
 */
public interface LocationPerSettingListenerProxy {

    void onLocationPerSettinged(int resultCode);
}
