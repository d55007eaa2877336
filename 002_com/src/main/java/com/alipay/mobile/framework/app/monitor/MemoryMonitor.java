package com.alipay.mobile.framework.app.monitor;

import android.content.Context;
import android.os.Debug;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Records the app's memory at named moments of a page (its launch, start and stop) and logs the
 * growth when the page commits. Does nothing unless enabled.
 */
public class MemoryMonitor {
    private static final String TAG = "MemoryMonitor";
    private static MemoryMonitor sInstance;

    private volatile boolean mEnable = false;
    private final Map<String, Map<String, Long>> mRecords = new HashMap<String, Map<String, Long>>();

    private MemoryMonitor() {
    }

    /**
     * The context is not needed and may be null.
     */
    public static synchronized MemoryMonitor getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MemoryMonitor();
        }
        return sInstance;
    }

    public void setEnable(boolean enable) {
        this.mEnable = enable;
    }

    private static long usedKb() {
        Runtime runtime = Runtime.getRuntime();
        return (runtime.totalMemory() - runtime.freeMemory()) / 1024 + Debug.getNativeHeapAllocatedSize() / 1024;
    }

    public void record(String tag, String event) {
        if (!mEnable || tag == null) {
            return;
        }
        synchronized (mRecords) {
            Map<String, Long> events = mRecords.get(tag);
            if (events == null) {
                events = new HashMap<String, Long>();
                mRecords.put(tag, events);
            }
            events.put(event, usedKb());
        }
    }

    /**
     * Logs the page's records and the memory now, then forgets them.
     */
    public void commit(String tag) {
        if (!mEnable || tag == null) {
            return;
        }
        Map<String, Long> events;
        synchronized (mRecords) {
            events = mRecords.remove(tag);
        }
        if (events != null) {
            Log.i(TAG, tag + ": " + events + ", now=" + usedKb() + "KB");
        }
    }
}
