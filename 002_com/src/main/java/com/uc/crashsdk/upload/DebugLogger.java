package com.uc.crashsdk.upload;

import android.util.Log;

/**
 * The crash SDK's debug echo: one log line per piece of crash output, under the given level tag.
 */
public final class DebugLogger {
    private static final String TAG = "crashsdk";

    private DebugLogger() {
    }

    public static void log(String level, String msg) {
        Log.d(TAG, "[" + level + "] " + msg);
    }
}
