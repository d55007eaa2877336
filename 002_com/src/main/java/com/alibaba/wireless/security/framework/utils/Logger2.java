package com.alibaba.wireless.security.framework.utils;

import android.util.Log;

/**
 * The security framework's log line: one tag for the framework's own messages.
 */
public class Logger2 {

    private static final String TAG = "SecurityFramework";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
