package com.alipay.mobile.antui.api;

/**
 * Hears that a countdown of an antui widget is over.
 */
public interface TimerListener {

    void onFinish();
}
