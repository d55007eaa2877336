package com.alipay.android.phone.mobilesdk.apm.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Hands out the monitors' shared background handler, on a thread of its own, so recording and
 * registering work stays off the calling threads.
 */
public class HandlerFactory {

    private static volatile HandlerFactory sInstance;

    public final Handler handler;

    private HandlerFactory() {
        HandlerThread thread = new HandlerThread("APMHandler");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static HandlerFactory getInstance() {
        if (sInstance == null) {
            synchronized (HandlerFactory.class) {
                if (sInstance == null) {
                    sInstance = new HandlerFactory();
                }
            }
        }
        return sInstance;
    }
}
