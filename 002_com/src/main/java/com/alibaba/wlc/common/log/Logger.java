package com.alibaba.wlc.common.log;

import android.util.Log;

/**
 * Log output of the wlc client, written through android.util.Log under the caller's tag.
 */
public class Logger {

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
