package com.alipay.multimedia.common.logging;

import android.util.Log;

/**
 * The multimedia modules' logger: writes through android.util.Log.
 */
public class MLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
