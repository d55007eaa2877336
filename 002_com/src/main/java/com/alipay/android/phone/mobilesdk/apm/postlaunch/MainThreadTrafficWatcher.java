/*
 * Tracks how busy the main looper is by acting as a Printer for its message logging. Lines
 * starting with '>' mark the start of a dispatch and lines starting with '<' mark its end, and
 * each end posts a TrafficRecordTask with that timestamp to the timer thread. start and stop post
 * AddTrafficLoggerTask and RemoveTrafficLoggerTask to the main thread. TrafficMetaData entries in
 * records and recentRecords feed the results: shouldStop ends watching once the recent idle share
 * tops one half, and getSnapshot reports average busy time, average idle time and the idle rate.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Printer;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.monitor.tools.HandlerThreadFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class MainThreadTrafficWatcher extends AbstractTimedWatcher implements Printer {

    private static final int RECENT_RECORD_SIZE = 8;
    /**
     * Set at each '>' line to the dispatch start time, on the elapsedRealtime clock.
     */
    long busyStart;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    TrafficMetaData currentRecord;
    List records = new LinkedList();
    Queue recentRecords = new LimitedQueue(RECENT_RECORD_SIZE);
    private volatile boolean watching = false;


    private void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * 开始监控主线程流量
     */
    @Override
    public final void start() {
        // The flag makes repeat calls no-ops; stop does not clear it, so start does not restart a
        // watcher that has been stopped.
        if (!watching) {
            // 开始监控
            watching = true;
            super.start();
            // 添加Logger,
            postToMain(new AddTrafficLoggerTask(this));
        }
    }

    @Override
    public final void stop() {
        super.stop();
        LoggerFactory.getTraceLogger().info("MainThreadTrafficWatcher", "onStop:" + watching);
        // When println stops the watcher it clears watching first, so that path does not post the
        // removal task.
        if (watching) {
            // 停止监听
            postToMain(new RemoveTrafficLoggerTask(this));
        }
    }

    @Override
    final void onTick() {

    }

    @Override
    public final Map getSnapshot() {
        try {
            List dp = new LinkedList(records);
            double totalBusy = 0;
            double totalIdle = 0;
            for (Iterator iterator = dp.iterator(); iterator.hasNext();) {
                TrafficMetaData meta = (TrafficMetaData) iterator.next();
                totalBusy += meta.duration;
                totalIdle += meta.interval;
            }
            int count = dp.size();
            // With an empty list these divisions give NaN rather than throwing, so the map then
            // holds "NaN" strings.
            double avgBusy = totalBusy / count;
            double avgIdle = totalIdle / count;
            // For durations 20 and 30 with intervals 80 and 70: avgBusy is 25.0, avgIdle is 75.0
            // and idleRate is 0.75.
            double idleRate = totalIdle / (totalBusy + totalIdle);
            Map ret = new HashMap();
            ret.put("avgBusy", String.valueOf(avgBusy));
            ret.put("avgIdle", String.valueOf(avgIdle));
            ret.put("idleRate", String.valueOf(idleRate));
            return ret;
        } catch (Throwable t) {
            return new HashMap();
        }
    }

    @Override
    public final boolean shouldStop() {
        boolean ret = false;
        try {
            List candidate = new ArrayList(recentRecords);
            for (Iterator i = candidate.iterator(); i.hasNext();) {
                TrafficMetaData meta = (TrafficMetaData) i.next();
                // Durations and intervals are computed here for recent entries only; an entry
                // without a next keeps its existing interval.
                meta.duration = meta.stopTimestamp - meta.startTimestamp;
                if (meta.next != null) {
                    meta.interval = meta.next.startTimestamp - meta.stopTimestamp;
                }
            }

            double totalBusy = 0;
            double totalIdle = 0;
            for (Iterator iterator = candidate.iterator(); iterator.hasNext();) {
                TrafficMetaData meta = (TrafficMetaData) iterator.next();
                totalBusy += meta.duration;
                totalIdle += meta.interval;
            }
            double idleRate = totalIdle / (totalBusy + totalIdle);
            // For eight entries each busy 10 and idle 15, idleRate is 120/200 = 0.6, so it stops;
            // an empty queue gives NaN, which compares false.
            ret = idleRate > 0.5D;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("MainThreadTrafficWatcher", "should stop for main traffic watcher.", e);
        }

        return ret;
    }

    public MainThreadTrafficWatcher() {
    }

    /**
     * 接受Logger信息
     * @param message
     */
    public void println(String message) {
        // 停止监控，当有接受到空的Logger
        if (TextUtils.isEmpty(message)) {
            if (watching) {
                watching = false;
                stop();
            }
            return;
        }

        if (message.charAt(0) == '>') {
            busyStart = SystemClock.elapsedRealtime();
        } else if (message.charAt(0) == '<') {
            final long currentTimestamp = SystemClock.elapsedRealtime();
            HandlerThreadFactory.getTimerThreadHandler().post(new TrafficRecordTask(this, currentTimestamp));
        } else if (watching) {
            watching = false;
            stop();
        }
    }
}
