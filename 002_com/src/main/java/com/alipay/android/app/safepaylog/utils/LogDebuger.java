/*
 * Keeps one process-wide debuggable flag. It stays false until initDebuggable reads it from the
 * application flags through the given Context. Until that call, isDebuggable reports false.
 */
package com.alipay.android.app.safepaylog.utils;

import android.content.Context;

public class LogDebuger {
    private static boolean debuggable;

    public static void initDebuggable(Context context) {
        if (context != null) {
            // A null context leaves the current value unchanged. Any exception while reading the
            // flags produces false.
            debuggable = readDebuggableFlag(context);
        }
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    private static boolean readDebuggableFlag(Context context) {
        boolean debugFlag = false;
        try {
            // ApplicationInfo.FLAG_DEBUGGABLE
            if ((context.getApplicationInfo().flags & 2) != 0) {
                debugFlag = true;
            }
        } catch (Exception e) {
        }
        return debugFlag;
    }

    static {
        debuggable = false;
    }
}
