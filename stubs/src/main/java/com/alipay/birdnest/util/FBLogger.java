/*
 * Stand-in for the template engine's logger: writes to the Android log.
 */
package com.alipay.birdnest.util;

import android.util.Log;

public class FBLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg == null ? "" : msg);
    }
}
