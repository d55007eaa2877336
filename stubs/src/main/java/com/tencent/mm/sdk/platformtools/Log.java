// Stand-in for the WeChat share SDK's logger (com.tencent.mm.sdk, an old SDK that no registry serves
// under this package). Only the members the project calls: b (info) and c (debug), written through
// android.util.Log.
package com.tencent.mm.sdk.platformtools;

public final class Log {
    public static void b(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void c(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
