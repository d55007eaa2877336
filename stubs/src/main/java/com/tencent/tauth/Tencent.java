// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. The project holds this handle's type and makes it with createInstance, whose auth a
// carries the app's token (a_3, the app id in its field a).
package com.tencent.tauth;

import android.content.Context;

import com.tencent.connect.auth.QQAuth;

public class Tencent {
    public final QQAuth a;

    private Tencent(String appId) {
        a = new QQAuth(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }
}
