/*
 * Stand-in for the pay engine's request settings (the cashier server is not rebuilt): made for the
 * channel a request goes on, which no server reads here.
 */
package com.alipay.android.app.trans.config;

public class RequestConfig {
    public RequestConfig(RequestChannel channel) {
    }
}
