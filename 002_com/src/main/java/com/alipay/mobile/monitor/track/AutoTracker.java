package com.alipay.mobile.monitor.track;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * The process's auto tracker: the host launches it with its holder and sets the adapter that
 * answers its activity queries; once it has both, the adapter is told that tracking has started.
 */
public class AutoTracker {
    private static final String TAG = "AutoTracker";
    private static final AutoTracker sImpl = new AutoTracker();

    private volatile AutoTrackerHolder mHolder;
    private volatile AutoTrackerAdapter mAdapter;
    private boolean mInitNotified;

    public static AutoTracker getImpl() {
        return sImpl;
    }

    public void launch(AutoTrackerHolder holder) {
        mHolder = holder;
        LoggerFactory.getTraceLogger().info(TAG, "launch");
        notifyInit();
    }

    public void setAutoTrackerAdapter(AutoTrackerAdapter adapter) {
        mAdapter = adapter;
        notifyInit();
    }

    public AutoTrackerHolder getHolder() {
        return mHolder;
    }

    /**
     * The adapter the host set, or null before it set one.
     */
    public AutoTrackerAdapter getAutoTrackerAdapter() {
        return mAdapter;
    }

    private synchronized void notifyInit() {
        if (!mInitNotified && mHolder != null && mAdapter != null) {
            mInitNotified = true;
            mAdapter.onTrackIntegratorInit(TrackIntegrator.getInstance());
        }
    }
}
