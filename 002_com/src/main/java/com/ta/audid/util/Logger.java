package com.ta.audid.util;

import android.util.Log;

/**
 * The device-id SDK's logger: writes through android.util.Log under one tag. The first argument
 * names the place (it may be empty); a Throwable among the arguments is logged with its stack.
 */
public class Logger {

    private static final String TAG = "audid";

    public static void d(Object... args) {
        Log.d(TAG, message(args), throwable(args));
    }

    public static void e(Object... args) {
        Log.e(TAG, message(args), throwable(args));
    }

    private static String message(Object[] args) {
        StringBuilder builder = new StringBuilder();
        for (Object arg : args) {
            if (arg != null && !(arg instanceof Throwable) && !"".equals(arg)) {
                if (builder.length() > 0) {
                    builder.append(' ');
                }
                builder.append(arg);
            }
        }
        return builder.toString();
    }

    private static Throwable throwable(Object[] args) {
        for (Object arg : args) {
            if (arg instanceof Throwable) {
                return (Throwable) arg;
            }
        }
        return null;
    }
}
