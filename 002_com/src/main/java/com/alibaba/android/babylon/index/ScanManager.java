/*
 * Owns the task map, the native handler and a single scan thread whose ScanHandler runs each
 * sweep. During a sweep ScanHandler calls clearData for CLEAR tasks, then flushFinished to drop
 * done tasks, then scheduleNext to post the following sweep. slowScan is set once at start, when
 * the stored index version differs from the native one or SearchCache reports a deleted index. It
 * is cleared when a flush finds no unfinished task.
 */
package com.alibaba.android.babylon.index;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.alibaba.android.babylon.search.NativeHandler;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * native index scan manager
 */
public final class ScanManager {

    private final int defaultDelay = 20000;

    /**
     * scan thread handler
     */
    public Handler handler;
    /**
     * global scan task kv
     */
    public Map tasks;
    /**
     * native handler
     */
    public NativeHandler nativeHandler;
    /**
     * native index changed
     */
    public boolean indexChanged;
    /**
     * task is slow scan for slow report
     */
    boolean slowScan;

    private final String versionKey = "indexVersion";
    private final String prefName ="global-search";
    /**
     * Held while removing tasks in flushFinished and while reading intervals in scheduleNext.
     */
    public final Object lock = new Object();

    public ScanManager(NativeHandler nativeHandler) {
        this.nativeHandler = nativeHandler;
        this.tasks = new ConcurrentHashMap();
    }

    /**
     * start scanner
     */
    public final synchronized void startScanner() {
        //if scan thread not started, ensure only one instance
        if (this.handler == null) {
            // Runs only on the first call; the synchronized method and null check keep a single
            // scan thread, and startScanner posts no message itself.
            SharedPreferences sp = AlipayApplication.getInstance().getSharedPreferences(prefName,Context.MODE_PRIVATE);
            // A missing stored version reads as "0.0", so the flag is set whenever the native
            // version differs from that default.
            this.indexChanged = !TextUtils.equals(this.nativeHandler.indexVersion(), sp.getString(versionKey, "0.0"));
            this.slowScan = this.indexChanged || SearchCache.isIndexDeleted(); //index changed or index deleted will scan slowly
            HandlerThread scanThread = new HandlerThread("scan thread");
            scanThread.start();
            this.handler = new ScanHandler(this, scanThread.getLooper());
        }
    }

    /**
     * Deletes each listed id, or issues one delete with a null id when ids is null, then calls
     * native_ellipse_index on the task path; any throwable counts as one markFailed instead of
     * done.
     */
    final void clearData(ScanTask task) {
        String info = String.format("index:%s db:%s; table:%s", task.index, task.db, task.table);
        NativeHandler.logNativeInfo("start clear data " + info);
        try {
            if (task.ids != null) {
                for (String id : (List<String>) task.ids) {
                    nativeHandler.native_del_doc(task.index, task.db, task.table, id);
                }
            } else {
                nativeHandler.native_del_doc(task.index, task.db, task.table, null);
            }
            this.nativeHandler.native_ellipse_index(task.path, false);
            task.done = true;

            NativeHandler.logNativeInfo("del doc success %s %s" + info);
        } catch (Throwable t) {
            task.markFailed();
            NativeHandler.logNativeInfo(t);
            NativeHandler.logNativeInfo("fail to del doc %s %s" + info);
        }
    }

    final void flushFinished() {
        boolean allTaskFinished = true;
        ScanTask task;
        // ConcurrentHashMap iterators tolerate the removals below, so done tasks can be dropped
        // during iteration.
        for (Iterator it = tasks.keySet().iterator(); it.hasNext();) {
            String key = (String) it.next();
            task = (ScanTask) tasks.get(key);
            if (task.done) {
                this.nativeHandler.setAutoSave(task.index, task.db, task.table, true);
                NativeHandler.logNativeInfo("scan success: " + task.index + ":" + task.db + ":" + task.table);
                //remove succeed flush
                synchronized (lock) {
                    tasks.remove(key);
                }
            } else {
                allTaskFinished = false;
            }
        }
        // The deleted-index flag from SearchCache lasts only until the first flush after it was
        // set.
        SearchCache.resetDeleted();
        if (allTaskFinished) {
            this.slowScan = false;
        }
    }

    /**
     * Posts the next sweep after the smallest task interval, capped at 60000 ms. For example,
     * intervals 30000 and 60000 give 30000, and a task with interval 0 gives an immediate sweep.
     * The delay ignores lastScanTime, so a sweep may find no task due.
     */
    final void scheduleNext() {
        int lastInterval = 60000;
        synchronized (lock) {
            for (ScanTask task : (Collection<ScanTask>) tasks.values()) {
                lastInterval = lastInterval > task.intervalMs ? task.intervalMs : lastInterval;
            }
        }
        this.handler.sendEmptyMessageDelayed(0, lastInterval);
    }

}
