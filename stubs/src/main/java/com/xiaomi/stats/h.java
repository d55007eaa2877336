// Stand-in for the bind stats of a phone maker's push SDK (outside SDK; its stats server is not
// reached here, so a bind is only logged). Only the members the project calls.
package com.xiaomi.stats;

import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.service.aq;

public class h {
    public static void a(XMPushService service, aq.b client) {
        com.xiaomi.channel.commonutils.logger.b.a("binding channel " + client.h);
    }
}
