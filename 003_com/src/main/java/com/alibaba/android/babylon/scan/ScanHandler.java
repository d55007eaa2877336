/*
 * Runs one pass of the periodic table scans on the scan thread each time a message arrives. For
 * each task whose interval has elapsed, it drives the native scan until that scan ends or fails,
 * and adjusts the task's retry budget and interval. After the pass it either commits all tasks
 * through the scheduler or posts the next delayed pass.
 */
package com.alibaba.android.babylon.scan;

import android.os.Handler;
import android.os.Message;

import com.alibaba.android.babylon.search.NativeHandler;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

final class ScanHandler extends Handler {
    final ScanThread thread;

    ScanHandler(ScanThread scanThread) {
        this.thread = scanThread;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Sums every task's retry counter as read before this pass decrements it. A task still at
        // 1 therefore forces one more pass, and only a total of zero lets the tasks be committed.
        int retryCount = 0;
        ScanScheduler scheduler = this.thread.scheduler;
        for (int i = scheduler.tasks.size() - 1; i >= 0; i--) {
            ScanTask scanTask = scheduler.tasks.get(i);
            retryCount += scanTask.retryCount;
            // lastScanTime starts at 0, so a new task is due on its first pass. After that it is
            // due once intervalMs has passed since lastScanTime, which only a failed attempt with
            // retries left updates.
            if (System.currentTimeMillis() - scanTask.lastScanTime >= ((long) scanTask.intervalMs)) {
                boolean z = false;
                String message = null;
                // Keeps scanning while the native scan reports that more rows remain
                while (true) {
                    try {
                        int scanResult = scheduler.nativeHandler.scanTable(scanTask.dbName, scanTask.tableName, scanTask.indexName);
                        // Zero ends this task's scan for the pass, and a negative value is treated
                        // as a failed attempt. Both spend one retry while any remain.
                        if (scanResult <= 0) {
                            if (scanTask.retryCount > 0) {
                                scanTask.retryCount--;
                            }
                            if (scanResult != 0) {
                                if (scanTask.retryCount > 0) {
                                    NativeHandler.logNativeInfo("handleMessage start retry: " + i);
                                    // Backs off after a failure. With the default 30000 ms
                                    // interval, the next attempt waits 60000 ms, then 90000 ms,
                                    // and so on, timed from now.
                                    scanTask.lastScanTime = System.currentTimeMillis();
                                    scanTask.intervalMs += 30000;
                                } else {
                                    LogCatLog.w("scan fail", String.format("csan fail after try max %s %s", new Object[]{scanTask.dbName, scanTask.tableName}));
                                }
                            }
                            break;
                        } else {
                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                NativeHandler.logNativeInfo("scan thread sleep fail");
                            }
                        }
                    } catch (Throwable e2) {
                        // Any throwable from the native call ends this task's pass without
                        // spending a retry. It is reported to the monitor log with the index,
                        // database and table names.
                        z = true;
                        message = e2.getMessage();
                    }
                    if (z) {
                        String str = scanTask.indexName;
                        String str2 = scanTask.dbName;
                        String str3 = scanTask.tableName;
                        try {
                            Map hashMap = new HashMap();
                            hashMap.put("indexName", str);
                            hashMap.put("dbName", str2);
                            hashMap.put("tableName", str3);
                            LoggerFactory.getMonitorLogger().mtBizReport("BIZ_GLOBALSEARCH", "BIZ_GLOBALSEARCH_SCAN_FAILED", "1", hashMap);
                        } catch (Throwable th) {
                            LogCatLog.printStackTraceAndMore(th);
                        }
                        LogCatLog.w("scan fail", String.format("csan fail %s %s at exception %s", new Object[]{scanTask.dbName, scanTask.tableName, message}));
                        break;
                    }
                }
            }
        }
        // A zero total commits every task. Otherwise the handler posts itself again after the
        // shortest interval, and this repeats until all counters reach zero.
        if (retryCount == 0) {
            scheduler.commitTasks();
        } else {
            scheduler.scheduleNext();
        }
    }
}
