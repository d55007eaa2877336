package com.alipay.mobile.publicsvc.ppchat.proguard.adapter;

/**
 * Events raised by the card adapter's menu and follow handlers.
 */
public interface CardCallback {
    void onError(String str);

    void onRefresh();

    void onResult(String str);

    /** The list was scrolled to its end: load the next page. */
    void onRefresh3();
}
