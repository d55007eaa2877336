package com.alipay.android.phone.common;

import android.content.Context;

import com.alipay.android.phone.slamreport.PerfTracer;
import com.alipay.android.phone.slamreport.SlamStatistics;

/**
 * Runs once the 3D view has drawn its first frame: records the time and sends the device's SLAM
 * support report (sent at most once a process).
 */
public final class FirstFrameHandler {

    private FirstFrameHandler() {
    }

    public static void onFirstFrame(Context context) {
        PerfTracer.record("video_render_", "first_frame", System.currentTimeMillis());
        if (context != null) {
            SlamStatistics.reportSlamSupport(context);
        }
    }
}
