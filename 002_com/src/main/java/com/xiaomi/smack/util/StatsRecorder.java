package com.xiaomi.smack.util;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the timing of the link's HTTP requests as StatsEntry rows. FlushStatsTask takes the
 * pending rows under lock and hands them to flush, which writes them to the push log: the maker's
 * stats server is not part of this build.
 */
final class StatsRecorder {
    static final Object lock = new Object();
    static final List<StatsEntry> pendingEntries = new ArrayList<StatsEntry>();

    private StatsRecorder() {
    }

    static void flush(Context context, List<StatsEntry> entries) {
        if (entries == null) {
            return;
        }
        for (StatsEntry entry : entries) {
            Logger.log("stats: " + entry.key + " url=" + entry.url + " status=" + entry.status
                    + " retry=" + entry.retryCount + " start=" + entry.startTime + " duration=" + entry.duration);
        }
    }
}
