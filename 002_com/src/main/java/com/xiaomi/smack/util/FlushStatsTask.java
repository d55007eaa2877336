/*
 * Work item that drains the pending stats entries shared through StatsRecorder and passes the
 * snapshot to StatsRecorder.flush.
 */
package com.xiaomi.smack.util;

import android.content.Context;

import com.xiaomi.channel.commonutils.misc.WorkItem;

import java.util.ArrayList;

final class FlushStatsTask extends WorkItem {
    final Context context;

    FlushStatsTask(Context context) {
        this.context = context;
    }

    @Override
    public final void execute() {
        ArrayList<StatsEntry> localList;
        // Copy and clear share one lock, so no entry is lost or flushed twice; the flush itself
        // runs outside the lock.
        synchronized (StatsRecorder.lock) {
            localList = new ArrayList<StatsEntry>(StatsRecorder.pendingEntries);
            StatsRecorder.pendingEntries.clear();
        }
        StatsRecorder.flush(this.context, localList);
    }
}
