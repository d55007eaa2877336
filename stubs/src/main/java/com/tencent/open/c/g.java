// Stand-in for the QQ / QZone share SDK (com.tencent.tauth, com.tencent.connect, com.tencent.open),
// which no registry serves. The SDK's statistics reporter; its server is not reached, so nothing is sent.
package com.tencent.open.c;

public final class g {
    static final g INSTANCE = new g();

    public static g a() {
        return INSTANCE;
    }

    public static void a(String openId, String appId, String action, String type, String step, String result,
            String kind, String a, String b, String c) {
    }
}
