package com.alipay.android.app.trans.config;

/**
 * The channels of requests to the cashier server.
 */
public enum RequestChannel {
    PB_V1_CASHIER
}
