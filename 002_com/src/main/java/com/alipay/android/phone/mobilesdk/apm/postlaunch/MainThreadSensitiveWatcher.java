/*
 * Samples main-thread responsiveness: each tick stamps a shared TimestampedRunnable and posts it
 * to the main looper, and the HungryMetaData delay entries held in delays and recentDelays drive
 * the results. The snapshot reports the max, mean and min delay over all entries. Stopping waits
 * until the last eight delays are all within the threshold.
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class MainThreadSensitiveWatcher extends AbstractTimedWatcher {

    private static final int DELAY_THRESHOLD = 10;
    private static final int RECENT_SAMPLE_SIZE = 8;
    private Handler mainHandler;
    private TimestampedRunnable timedTask;
    List delays;
    Queue recentDelays;

    public MainThreadSensitiveWatcher() {
        mainHandler = new Handler(Looper.getMainLooper());
        delays = new LinkedList();
        recentDelays = new LimitedQueue(RECENT_SAMPLE_SIZE);
        MainThreadDispatcher dispatcher = new MainThreadDispatcher(this);
        // One runnable is reused, so each tick overwrites the stamps of any earlier post that has
        // not run yet.
        timedTask = new TimestampedRunnable(dispatcher);
    }

    @Override
    final void onTick() {
        timedTask.startTime = SystemClock.elapsedRealtime();
        timedTask.endTime = -1;
        mainHandler.post(timedTask);
    }

    @Override
    public final Map getSnapshot() {
        try {
            // Works on a copy; an empty list makes Collections.max throw, and the catch then
            // returns an empty map.
            List tmpDelays = new LinkedList(delays);
            HungryMetaData maxDelay = (HungryMetaData) Collections.max(tmpDelays);
            HungryMetaData minDelay = (HungryMetaData) Collections.min(tmpDelays);
            long totalDuration = 0;
            for (Iterator i = tmpDelays.iterator(); i.hasNext();) {
                HungryMetaData md = (HungryMetaData) i.next();
                totalDuration += md.hungryDuration;
            }
            // For durations 4, 12 and 20, the total is 36 and the mean is 12.0.
            float avgDelay = (float) totalDuration / tmpDelays.size();
            Map ret = new HashMap();
            ret.put("maxDelay", String.valueOf(maxDelay.hungryDuration));
            ret.put("meanDelay", String.valueOf(avgDelay));
            ret.put("minDelay", String.valueOf(minDelay.hungryDuration));
            return ret;
        } catch (Throwable throwable) {
            return new HashMap();
        }
    }

    @Override
    public final boolean shouldStop() {
        // Fewer than eight recent entries means keep running; with eight, any duration above 10
        // also keeps it running, as does an exception.
        boolean ret = recentDelays.size() >= RECENT_SAMPLE_SIZE;
        if (ret) {
            try {
                List tmpDelays = new LinkedList(recentDelays);
                for (Iterator i = tmpDelays.iterator(); i.hasNext();) {
                    HungryMetaData md = (HungryMetaData) i.next();
                    if (md.hungryDuration > DELAY_THRESHOLD) {
                        ret = false;
                    }
                }
            } catch (Throwable throwable) {
                ret = false;
            }
        }
        return ret;
    }
}
