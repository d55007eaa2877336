// Stand-in for the short-named logger of a phone maker's push SDK (outside SDK). It writes through
// android.util.Log. Only the members the project calls.
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public class b {
    private static final String TAG = "MiPush";

    public static void a(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.w(TAG, message);
    }

    public static void a(Throwable throwable) {
        Log.e(TAG, "", throwable);
    }
}
