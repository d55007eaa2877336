package com.alipay.mobile.quinox.utils;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records named time splits of a phase of startup and writes them to the trace log together.
 * addSplit times from the previous split; addSplitSpecfic from the start of the phase.
 */
public class TimingLogger {
    private static final String TAG = "TimingLogger";
    private static final TimingLogger sBootLogger = new TimingLogger("boot");
    private static final TimingLogger sPreLaunchLogger = new TimingLogger("prelaunch");

    private final String mLabel;
    private final List<String> mSplitLabels = new ArrayList<String>();
    private final List<Long> mSplits = new ArrayList<Long>();
    private long mStart;

    private TimingLogger(String label) {
        this.mLabel = label;
        reset();
    }

    public static TimingLogger getBootLogger() {
        return sBootLogger;
    }

    public static TimingLogger getPreLaunchLogger() {
        return sPreLaunchLogger;
    }

    public synchronized void reset() {
        mSplitLabels.clear();
        mSplits.clear();
        mStart = SystemClock.elapsedRealtime();
    }

    public synchronized void addSplit(String splitLabel) {
        long now = SystemClock.elapsedRealtime();
        long last = mSplits.isEmpty() ? mStart : mStart + sum();
        mSplitLabels.add(splitLabel);
        mSplits.add(now - last);
    }

    public synchronized void addSplitSpecfic(String splitLabel) {
        long now = SystemClock.elapsedRealtime();
        mSplitLabels.add(splitLabel);
        mSplits.add(now - mStart - sum());
    }

    private long sum() {
        long total = 0;
        for (Long split : mSplits) {
            total += split;
        }
        return total;
    }

    /**
     * Writes all splits and the total in one trace line and returns them, in order, by label.
     */
    public synchronized Map<String, Long> dumpTogether() {
        Map<String, Long> splits = new LinkedHashMap<String, Long>();
        StringBuilder sb = new StringBuilder(mLabel).append(": begin");
        for (int i = 0; i < mSplits.size(); i++) {
            splits.put(mSplitLabels.get(i), mSplits.get(i));
            sb.append(", ").append(mSplitLabels.get(i)).append(' ').append(mSplits.get(i)).append(" ms");
        }
        sb.append(", end ").append(sum()).append(" ms");
        TraceLogger.i(TAG, sb.toString());
        return splits;
    }
}
