/*
 * Background job that dispatches a batch of queued spm events in list order. When the immediate
 * flag is true, the whole batch is dropped and only a debug line is logged. Items that are not
 * SpmTrackerEvent are skipped.
 */
package com.alipay.android.render.engine.log.exposure;

import com.alipay.android.render.engine.utils.LoggerUtils;

import java.util.List;

class SpmEventReportTask implements Runnable {
    final SpmTrackerManager manager;
    private boolean immediate;
    private List events;

    SpmEventReportTask(SpmTrackerManager manager, List list, boolean immediate) {
        this.manager = manager;
        this.events = list;
        this.immediate = immediate;
    }

    public void run() {
        if (events != null && !events.isEmpty()) {
            if (immediate) {
                LoggerUtils.logDebug("SpmTrackerManager", "Ignore all spm Event ,when intro is showing!");
            } else {
                LoggerUtils.logDebug("SpmTrackerManager", "Report spm event now: size = " + events.size());
                for (Object curObj : events) {
                    if (curObj instanceof SpmTrackerEvent) {
                        manager.dispatchEvent((SpmTrackerEvent) curObj);
                    }
                }
            }
        }
    }
}
