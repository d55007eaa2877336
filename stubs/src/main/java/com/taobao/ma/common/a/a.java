/*
 * Stand-in for the code decoder of the scan SDK of another maker (its QR and bar code reader,
 * native code that the build cannot have). Only the members the project calls. This one is its
 * debug log, written to the Android log.
 */
package com.taobao.ma.common.a;

import android.util.Log;

/** The SDK's debug log. */
public class a {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
