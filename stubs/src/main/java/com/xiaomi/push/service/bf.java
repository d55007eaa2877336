// Stand-in for the event counter of a phone maker's push SDK (outside SDK; its stats server is not
// reached here, so counts are only logged). Only the members the project calls.
package com.xiaomi.push.service;

import android.content.Context;

public class bf {
    public static void a(Context context, String category, String name, long value, String detail) {
        com.xiaomi.channel.commonutils.logger.b.a(category + "/" + name + " " + value + " " + detail);
    }
}
