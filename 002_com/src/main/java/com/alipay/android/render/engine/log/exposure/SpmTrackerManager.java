/*
 * Deduplicates and batches spm tracking events before handing them to SpmTracker. report keeps the
 * first event per spm id until the next flush, and either dispatches it at once or queues it.
 * flush swaps out the queue, clears the dedup record and dispatches the old batch on a background
 * executor. dispatchEvent maps each event's type code to the matching SpmTracker call.
 */
package com.alipay.android.render.engine.log.exposure;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SpmTrackerManager {

    private static SpmTrackerManager INSTANCE = new SpmTrackerManager();

    /**
     * Replaced rather than cleared on flush, so the background task owns the old list while new
     * events go into a fresh one.
     */
    private volatile List pendingEvents = new ArrayList();
    private ExposureRecorder recorder = new ExposureRecorder();


    private SpmTrackerManager() {

    }

    public static SpmTrackerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Types 1 to 6 map to click, expose, page create, resume, pause and destroy. Any other type is
     * logged and ignored.
     */
    void dispatchEvent(SpmTrackerEvent event) {
        if (event != null) {
            LoggerFactory.getTraceLogger().info("SpmTrackerManager", "report event \uff1a " + event.getSpmId() + " type " + event.getType()
                    + " Page " + event.getPage());
            switch (event.getType()) {
                case 1:
                    SpmTracker.click(event.getPage(), event.getSpmId(), event.getObId(), event.getParams());
                    break;
                case 2:
                    SpmTracker.expose(event.getPage(), event.getSpmId(), event.getObId(), event.getParams());
                    break;
                case 3:
                    SpmTracker.onPageCreate(event.getPage(), event.getSpmId());
                    break;
                case 4:
                    SpmTracker.onPageResume(event.getPage(), event.getSpmId());
                    break;
                case 5:
                    SpmTracker.onPagePause(event.getPage(), event.getSpmId(), event.getObId(), event.getParams(), event.getExtra());
                    break;
                case 6:
                    SpmTracker.onPageDestroy(event.getPage());
                    break;
            }
        }
    }

    private void runInBackground(Runnable runnable) {
        ((TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName()))
                .acquireExecutor(TaskScheduleService.ScheduleType.NORMAL)
                .execute(runnable);
    }

    public void report(String spmId, SpmTrackerEvent event) {
        report(spmId, event, false);
    }

    /**
     * Example: reporting id "a" twice before a flush keeps only the first event; after a flush "a"
     * is accepted again. isForbid dispatches on the calling thread instead of queuing.
     */
    public void report(String spmId, SpmTrackerEvent event, boolean isForbid) {
        if (!recorder.isRecorded(spmId)) {
            recorder.record(spmId);
            if (isForbid) {
                dispatchEvent(event);
            } else {
                pendingEvents.add(event);
            }
        }
    }


    /**
     * immediateCancel makes the background task discard the batch instead of dispatching it.
     */
    public void flush(boolean immediateCancel) {
        List tmp = pendingEvents;
        pendingEvents = new LinkedList();
        recorder.clear();
        runInBackground(new SpmEventReportTask(this, tmp, immediateCancel));
    }
}
