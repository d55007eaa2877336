/*
 * Holds the shared list of scan tasks and the native handler, and decides what follows each scan
 * pass. Either the tasks are committed, which enables auto-save for each table and clears the
 * list, or the next pass is posted to the scan thread's handler after the shortest pending
 * interval.
 */
package com.alibaba.android.babylon.scan;

import android.content.Context;
import android.os.Handler;

import com.alibaba.android.babylon.search.NativeHandler;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ScanScheduler {
    /**
     * Guards clearing of the task list and the search for the shortest interval.
     */
    public final Object lock = new Object();

    private final String indexVersionKey = "indexVersion";
    private final String prefsName = "global-search";
    private final String scanAllKey = "scanAll";

    public NativeHandler nativeHandler;
    public Handler scanHandler;

    public Set<String> scannedTables;

    public List<ScanTask> tasks;

    private final int defaultIntervalMs = 120000;

    public boolean running;
    public boolean scanAllPending;

    public ScanScheduler(NativeHandler nativeHandler) {
        this.nativeHandler = nativeHandler;
        tasks = new ArrayList<ScanTask>();
        scannedTables = new HashSet<String>();
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    final void commitTasks() {
        for (int i = tasks.size() - 1; i >= 0; i--) {
            ScanTask task = tasks.get(i);
            nativeHandler.setAutoSave(task.indexName, task.dbName, task.tableName, true);
            NativeHandler.logNativeInfo("scan success: " + task.indexName + ":" + task.dbName + ":" + task.tableName);
        }
        synchronized (lock) {
            tasks.clear();
        }
        // Unless another full scan is pending, the scanAll flag in the global-search preferences
        // is reset once the tasks are committed.
        if (!scanAllPending) {
            Context context = AlipayApplication.getInstance().getApplicationContext();
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putBoolean(scanAllKey, false).commit();
        }
    }

    final void scheduleNext() {
        // Starts from one day, so an empty list delays the next pass by 86400000 ms. Otherwise the
        // smallest task interval wins.
        int nextDelayTime = 86400000;
        synchronized (lock) {
            for (ScanTask task : tasks) {
                if (nextDelayTime > task.intervalMs) {
                    nextDelayTime = task.intervalMs;
                }
            }
        }
        // Requires scanHandler to have been set by ScanThread.run; while it is null this call
        // throws.
        scanHandler.sendEmptyMessageDelayed(0, nextDelayTime);
    }
}
