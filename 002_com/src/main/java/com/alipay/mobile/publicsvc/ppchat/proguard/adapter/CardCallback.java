package com.alipay.mobile.publicsvc.ppchat.proguard.adapter;

/**
 * Events raised by the card adapter's menu and follow handlers.
 */
public interface CardCallback {
    void onError(String str);

    void onRefresh();

    void onResult(String str);
}
