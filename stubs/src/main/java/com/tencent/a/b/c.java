// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. The SDK's global context holder; nothing sets it here.
package com.tencent.a.b;

import android.content.Context;

public final class c {
    static Context context;

    public static Context a() {
        return context;
    }
}
