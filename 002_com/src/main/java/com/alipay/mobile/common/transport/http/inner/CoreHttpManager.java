package com.alipay.mobile.common.transport.http.inner;

import android.content.Context;

import com.alipay.mobile.common.transport.http.HttpManager;

/**
 * The network layer's one HTTP manager of the process, made on first use (callers make it early,
 * so the first request does not pay for it).
 */
public class CoreHttpManager extends HttpManager {
    private static volatile CoreHttpManager instance;

    private CoreHttpManager(Context context) {
        super(context);
    }

    public static CoreHttpManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CoreHttpManager.class) {
                if (instance == null) {
                    instance = new CoreHttpManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }
}
