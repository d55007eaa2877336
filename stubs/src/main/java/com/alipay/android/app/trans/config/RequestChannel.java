/*
 * Stand-in for the pay engine's request channels to the cashier server (the server is not rebuilt).
 */
package com.alipay.android.app.trans.config;

public enum RequestChannel {
    PB_V1_CASHIER
}
