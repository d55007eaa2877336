// Stand-in for the message sender of a phone maker's push SDK (outside SDK; its push server is not
// reached here, so sending fails while there is no connection). Only the members the project calls.
package com.xiaomi.push.service;

import com.xiaomi.xmpush.thrift.af;

public class ar {
    /** A message telling that the app is absent. */
    public static af a(String j, String h) {
        return new af(j, h);
    }

    public static void a(XMPushService service, af message) throws com.xiaomi.smack.l {
        if (!service.f()) {
            throw new com.xiaomi.smack.l("the connection is not created");
        }
    }

    public static void a(XMPushService service, String topic, byte[] payload) throws com.xiaomi.smack.l {
        if (!service.f()) {
            throw new com.xiaomi.smack.l("the connection is not created");
        }
    }
}
