package com.alipay.android.widgets.asset.listener;

/**
 * Told how a payment started from the wealth pages ended.
 */
public interface PayResultListener {
    void onPayResult(boolean success);
}
