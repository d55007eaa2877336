// Stand-in for the request stats recorder of a phone maker's push SDK (outside SDK; its stats
// server is not reached here, so a flush only logs the entries). Only the members the project calls.
package com.xiaomi.smack.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StatsRecorder {
    static final Object lock = new Object();
    static final List<StatsEntry> pendingEntries = new ArrayList<StatsEntry>();

    static void flush(Context context, List<StatsEntry> entries) {
        for (StatsEntry entry : entries) {
            com.xiaomi.channel.commonutils.logger.b.a(entry.key + " " + entry.url + " status " + entry.status + ", " + entry.duration + " ms");
        }
    }
}
