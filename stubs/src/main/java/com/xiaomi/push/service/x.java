// Stand-in for the message builder of a phone maker's push SDK (outside SDK). Only the members the
// project calls.
package com.xiaomi.push.service;

import com.xiaomi.xmpush.thrift.af;

public class x {
    /** The ack of a received message: same target as the message. */
    public static af a(XMPushService service, af message) {
        return new af(message.j(), message.h());
    }
}
