package com.alipay.android.phone.mobilecommon.multimediabiz.biz.video.beautify;

import java.util.HashMap;
import java.util.Map;

/**
 * Times the beauty drawing of frames, one benchmark for each setting (beauty on or off, renderer
 * type, beauty value), so the average covers only frames drawn alike. Times are in microseconds.
 */
public class BeautyBenchmark {
    private static final Map<String, BeautyBenchmark> sInstances = new HashMap<String, BeautyBenchmark>();

    private long mBeginNanos;
    private long mTotalMicros;
    private long mCount;

    private BeautyBenchmark() {
    }

    /** beautyOn 1 with beauty, 0 without; type 1 the falcon renderer, 2 the older one. */
    public static synchronized BeautyBenchmark getInstance(int beautyOn, int type, int value) {
        String key = beautyOn + "_" + type + "_" + value;
        BeautyBenchmark benchmark = sInstances.get(key);
        if (benchmark == null) {
            benchmark = new BeautyBenchmark();
            sInstances.put(key, benchmark);
        }
        return benchmark;
    }

    public static BeautyBenchmark getInstance(boolean beautyOn, int type, int value) {
        return getInstance(beautyOn ? 1 : 0, type, value);
    }

    /** A frame's drawing starts. */
    public synchronized void begin() {
        mBeginNanos = System.nanoTime();
    }

    /** The frame begun last is drawn. */
    public synchronized void end() {
        if (mBeginNanos != 0) {
            mTotalMicros += (System.nanoTime() - mBeginNanos) / 1000;
            mCount++;
            mBeginNanos = 0;
        }
    }

    /** The mean drawing time of a frame, in microseconds (0 before the first frame). */
    public synchronized long getAverageTime() {
        return mCount == 0 ? 0 : mTotalMicros / mCount;
    }
}
