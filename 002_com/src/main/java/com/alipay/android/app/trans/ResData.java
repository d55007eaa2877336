package com.alipay.android.app.trans;

/**
 * One response of the cashier server: its fields (resData on the v1 channel, result on v2).
 */
public class ResData {
    public Object resData;
    /** The response's data on the v2 channel. */
    public Object result;
}
