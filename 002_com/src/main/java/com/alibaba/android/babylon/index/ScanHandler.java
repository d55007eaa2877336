/*
 * Processes each message on the scan thread's looper as one sweep over the manager's task map,
 * ignoring the message content. A due SCAN task is scanned natively until the scan call stops
 * returning a positive value. A CLEAR task has its data removed through the manager. Results go
 * back into the task's done, lastScanTime, intervalMs and retry fields, which later sweeps and
 * ScanManager.scheduleNext read.
 */
package com.alibaba.android.babylon.index;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alibaba.android.babylon.search.NativeHandler;
import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.globalsearch.logtask.ScanFailTask;

import java.util.Collection;

/**
 * native scan task handler
 */
final class ScanHandler extends Handler {

    /**
     * Supplies the task map, native handler, slowScan flag and the flush and scheduling steps used
     * in each sweep.
     */
    final ScanManager manager;

    ScanHandler(ScanManager manager, Looper l) {
        super(l);
        this.manager = manager;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        for (ScanTask task : (Collection<ScanTask>) manager.tasks.values()) {
            // CLEAR tasks skip the interval check; a SCAN task with lastScanTime 0 and the default
            // 30000 ms interval is due on its first sweep.
            boolean shouldSchedule = !task.done && (task.state == ScanState.CLEAR || (System.currentTimeMillis() - task.lastScanTime >= task.intervalMs));
            if (shouldSchedule) {
                //scan
                if (task.state == ScanState.SCAN) {
                    int ret = 1;
                    NativeHandler.logNativeInfo("start scan:");
                    NativeHandler.logNativeInfo("index:" + task.index);
                    NativeHandler.logNativeInfo("db:" + task.db);
                    NativeHandler.logNativeInfo("table:" + task.table);
                    try {
                        ret = this.manager.nativeHandler.scanTable(task.db, task.table, task.index);
                        // A positive result keeps polling every 200 ms, so this loop holds the
                        // scan thread until the native call returns zero or a negative value.
                        while (ret > 0) {
                            //scanning
                            try {
                                Thread.sleep(200L);
                            } catch (InterruptedException e) {
                                NativeHandler.logNativeInfo("scan thread sleep fail");
                            }
                            ret = this.manager.nativeHandler.scanTable(task.db, task.table, task.index);
                        }
                        // Zero marks the task done so flushFinished removes it; a negative result
                        // counts as a failure with a 60000 ms wait measured from now.
                        if (ret == 0) {
                            //scan completed
                            task.done = true;
                        } else if (ret > 0) {
                            //success
                            NativeHandler.logNativeInfo("scan success "+task.table);
                            task.lastScanTime = System.currentTimeMillis();
                            task.intervalMs = 0;
                        } else {
                            //scan fail
                            task.markFailed();
                            task.lastScanTime = System.currentTimeMillis();
                            NativeHandler.logNativeInfo("scan fail "+task.table);
                        }
                    } catch (Throwable t) {
                        boolean slowScan = this.manager.slowScan;
                        task.retryCount += 1;
                        // The interval grows every four retries: retryCount 1 to 3 gives factor 1
                        // and 30000 ms, 4 to 7 gives 60000 ms, and 8 gives factor 3 and 90000 ms,
                        // the first point where a slow-scan failure is reported, once per task.
                        int factor = ((task.retryCount / 4) + 1);
                        task.intervalMs = factor * 30000;
                        task.lastScanTime = System.currentTimeMillis();
                        if (slowScan && factor > 2 && !task.reported) {
                            task.reported = true;
                            ThreadHandler.getInstance().addMonitorTask(new ScanFailTask(task.index, task.db, task.table));
                        }
                        NativeHandler.logNativeInfo("scan fail " + task.table + " at exception " + t);
                    }
                } else if (task.state == ScanState.CLEAR) {
                    //clear the task's data
                    this.manager.clearData(task);
                }
            }
        }
        // With an empty map nothing is posted, so sweeps stop until another message reaches this
        // handler.
        if (this.manager.tasks.size() > 0) {
            //flush finished tasks
            this.manager.flushFinished();
            //schedule next
            this.manager.scheduleNext();
        }
    }
}
