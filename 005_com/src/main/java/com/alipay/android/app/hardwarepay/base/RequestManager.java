package com.alipay.android.app.hardwarepay.base;

/**
 * The state of the bracelet pay requests: 0 while none runs.
 */
public class RequestManager {
    public static int requestState = 0;
}
