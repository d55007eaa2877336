/*
 * Stand-in for the pay engine's state of its bracelet pay requests (the engine is not rebuilt): the
 * state stays 0, as no request of the engine runs here.
 */
package com.alipay.android.app.hardwarepay.base;

public class RequestManager {
    public static int requestState = 0;
}
