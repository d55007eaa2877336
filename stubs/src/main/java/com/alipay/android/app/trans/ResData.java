/*
 * Stand-in for the pay engine's response of the cashier server (the server is not rebuilt): the
 * response's data.
 */
package com.alipay.android.app.trans;

public class ResData {
    public Object resData;
}
