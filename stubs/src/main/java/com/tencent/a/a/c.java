// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. The SDK's logger, written through android.util.Log.
package com.tencent.a.a;

public final class c {
    public static void a(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
