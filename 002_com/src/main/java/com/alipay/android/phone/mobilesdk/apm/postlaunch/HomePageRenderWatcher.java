/*
 * Measures home page render time as renderTime minus the start time taken at construction, both on
 * the elapsedRealtime clock, and posts a HomePageStartTask to the main looper at that point. It
 * asks to stop once renderTime is set and reports the gap under "homerender".
 */
package com.alipay.android.phone.mobilesdk.apm.postlaunch;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class HomePageRenderWatcher extends AbstractTimedWatcher {

    private final AtomicLong startTime;
    AtomicLong renderTime;

    public HomePageRenderWatcher() {
        startTime = new AtomicLong(SystemClock.elapsedRealtime());
        new Handler(Looper.getMainLooper()).post(new HomePageStartTask(this));
    }

    @Override
    final void onTick() {

    }

    @Override
    public final Map getSnapshot() {
        Map ret = new HashMap();
        if (renderTime != null && startTime != null) {
            // For example, a start of 1000 and a render time of 1850 give "850".
            long delta = renderTime.get() - startTime.get();
            ret.put("homerender", String.valueOf(delta));
        }
        return ret;
    }

    @Override
    public final boolean shouldStop() {
        return renderTime != null;
    }
}
