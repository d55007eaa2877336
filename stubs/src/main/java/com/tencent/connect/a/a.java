// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. Reports an API use to the SDK's statistics server, which is not reached: nothing is sent.
package com.tencent.connect.a;

import android.content.Context;

import com.tencent.connect.auth.QQToken;

public final class a {
    public static void a(Context context, QQToken token, String kind, String api) {
    }
}
