// Stand-in for the account watcher of a phone maker's push SDK (outside SDK; its push server is
// not reached here, so account changes are only logged). Only the members the project calls.
package com.xiaomi.push.service;

import android.content.Context;

public class p {
    public final Context a;

    public p(Context context) {
        this.a = context;
    }

    /** Tells of the account name now in use ("0" when there is none). */
    public static void access$8600(p watcher, String accountName) {
        com.xiaomi.channel.commonutils.logger.b.a("account changed: " + accountName);
    }
}
