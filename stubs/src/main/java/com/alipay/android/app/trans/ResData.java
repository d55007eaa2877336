/*
 * Stand-in for the pay engine's response of the cashier server (the server is not rebuilt): the
 * response's data.
 */
package com.alipay.android.app.trans;

public class ResData {
    public Object resData;
    /** The response's data on the v2 channel. */
    public Object result;
}
