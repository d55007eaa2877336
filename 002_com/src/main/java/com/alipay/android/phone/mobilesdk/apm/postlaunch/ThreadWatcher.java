/*
 * Watches the thread count of the system ThreadGroup, which is found by reflection on the first
 * tick. Each tick adds one timestamped sample to a full history list and to an eight-entry recent
 * queue. The first time the count exceeds 165, it also records the names of all live threads. It
 * asks to stop once the recent samples vary by at most two. Its snapshot reports the first,
 * maximum and later thread counts, with the times between them.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import android.os.SystemClock;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

/**
 * 检测线程数
 */
public class ThreadWatcher extends AbstractTimedWatcher {

    private static final String TAG = "ThreadWatcher";
    private static volatile ThreadGroup systemThreadGroup;
    private static volatile boolean initAttempted = false;
    private static final int THREAD_NUMBER_SUSPECT_THRESHOLD = 165;
    private static final int RECENT_SAMPLE_SIZE = 8;
    private volatile boolean threadInfoCaptured = false;
    private String threadInfo = null;
    private String currentApp = null;
    private List threadSamples = new ArrayList();
    private Queue recentSamples = new LimitedQueue(RECENT_SAMPLE_SIZE);

    /**
     * 获取系统ThreadGroup对象
     */
    private static void initSystemThreadGroup() {
        synchronized (ThreadWatcher.class) {
            // Set before the lookup so that a failed lookup is not retried on later ticks.
            initAttempted = true;
            Field field = null;
            try {
                // Tries two private field names; systemThreadGroup stays null when neither exists
                // or reading the field fails.
                field = ThreadGroup.class.getDeclaredField("systemThreadGroup");
            } catch (NoSuchFieldException e) {
                try {
                    field = ThreadGroup.class.getDeclaredField("mSystem");
                } catch (NoSuchFieldException nsfe) {
                    // neither field exists, leave the group unset
                }
            }

            try {
                if (field != null) {
                    field.setAccessible(true);
                    // Reading with a null receiver treats the field as static.
                    systemThreadGroup = (ThreadGroup) field.get(null);
                }
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(TAG, "get systemThreadGroup failed.");
            }
        }
    }

    /**
     * 收集线程名字
     */
    private static String collectThreadNames() {
        try {
            Set names = new HashSet();
            Map allStackTraces = Thread.getAllStackTraces();
            Set threads = allStackTraces.keySet();
            Thread thread;
            // The update clause adds each thread's name after the body fetches the thread; the
            // HashSet drops duplicate names.
            for (Iterator i = threads.iterator(); i.hasNext(); names.add(thread.getName()))
                thread = (Thread) i.next();

            // Set.toString gives the bracketed, comma-separated form, in no set order; any failure
            // yields an empty string.
            return names.toString();
        } catch (Throwable t) {
            return "";
        }
    }

    @Override
    final void onTick() {
        if (!initAttempted) {
            initSystemThreadGroup();
        }
        // 系统线程组中的活动线程数
        int threadNumber = systemThreadGroup == null ? -1 : systemThreadGroup.activeCount();
        // 线程数超过某值时，采集线程名字
        if (threadNumber > THREAD_NUMBER_SUSPECT_THRESHOLD && !threadInfoCaptured) {
            // Names are captured only once, on the first sample above 165.
            threadInfoCaptured = true;
            threadInfo = collectThreadNames();
        }
        long currentTimestamp = SystemClock.elapsedRealtime();
        ThreadMetaData current = new ThreadMetaData(threadNumber, currentTimestamp);
        LoggerFactory.getTraceLogger().debug(TAG, "current thread number:" + threadNumber);
        // Each sample goes to both the full history and the recent queue, which keeps only the
        // latest eight.
        threadSamples.add(current);
        recentSamples.add(current);
    }

    @Override
    public final Map getSnapshot() {
        try {
            // An empty history makes get(0) throw; the catch logs it and returns an empty map.
            ThreadMetaData firstSample = (ThreadMetaData) threadSamples.get(0);
            // The maximum is chosen by ThreadMetaData's own ordering.
            ThreadMetaData maxSample = (ThreadMetaData) Collections.max(threadSamples);
            // Skips the last 8 samples plus one more. For example, 20 samples give index 11. With
            // fewer than 9 samples the first sample is used.
            final int lastSampleIndex = Math.max(0, threadSamples.size() - RECENT_SAMPLE_SIZE - 1);
            ThreadMetaData lastSample = (ThreadMetaData) threadSamples.get(lastSampleIndex);
            LoggerFactory.getTraceLogger().debug(TAG, "start:" + firstSample + ", max:" + maxSample + ", last:" + lastSample);

            Map ret = new HashMap();
            ret.put("1stTN", String.valueOf(firstSample.threadNumber));
            ret.put("maxTN", String.valueOf(maxSample.threadNumber));
            ret.put("lastTN", String.valueOf(lastSample.threadNumber));
            // Times are elapsedRealtime differences; max2last is negative when the ranked maximum
            // comes after the chosen later sample.
            ret.put("1st2max", String.valueOf(maxSample.timestamp - firstSample.timestamp));
            ret.put("max2last", String.valueOf(lastSample.timestamp - maxSample.timestamp));
            if (threadInfo != null) {
                ret.put("threadInfo", threadInfo);
            }
            if (currentApp != null) {
                ret.put("currentApp", currentApp);
            }
            return ret;
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error(TAG, "collect thread watcher error", e);
            return new HashMap();
        }
    }

    @Override
    public final boolean shouldStop() {
        if (recentSamples.size() < RECENT_SAMPLE_SIZE) {
            return false;
        } else {
            ThreadMetaData maxSample = (ThreadMetaData) Collections.max(recentSamples);
            ThreadMetaData minSample = (ThreadMetaData) Collections.min(recentSamples);
            // For example, counts from 120 to 122 stop, but 120 to 123 do not; if every sample is
            // -1 the spread is 0, so it stops after eight ticks.
            return maxSample.threadNumber - minSample.threadNumber <= 2;
        }
    }
}
