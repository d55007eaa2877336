package com.alipay.mobile.quinox.utils.sp;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Waits for the pending SharedPreferences writes of the platform's android.app.QueuedWork.
 */
public class QueuedWork {
    private static final String TAG = "QueuedWork";

    public static void waitToFinish() {
        try {
            Method method = Class.forName("android.app.QueuedWork").getDeclaredMethod("waitToFinish");
            method.setAccessible(true);
            method.invoke(null);
        } catch (Throwable t) {
            Log.w(TAG, "waitToFinish failed", t);
        }
    }
}
