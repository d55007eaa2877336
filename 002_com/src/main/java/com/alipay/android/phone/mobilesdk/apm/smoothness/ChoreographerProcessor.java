package com.alipay.android.phone.mobilesdk.apm.smoothness;

import android.content.Context;
import android.view.Choreographer;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Counts the frames the main thread's Choreographer draws and the frames it skips while started
 * (API 16 and later). Stopping keeps the counts; reset() clears them.
 */
public class ChoreographerProcessor implements Choreographer.FrameCallback {
    private static final String TAG = "ChoreographerProcessor";
    private static final long FRAME_INTERVAL_NANOS = 16666667L;
    private static volatile ChoreographerProcessor instance;

    /** Cleared when the screen-off receiver cannot be registered; start() then does nothing. */
    public boolean enabled = true;

    private boolean started = false;
    private long lastFrameNanos = 0;
    private long frameCount = 0;
    private long droppedFrameCount = 0;

    private ChoreographerProcessor() {
    }

    /** One processor for the process: the main thread's Choreographer; the context is not kept. */
    public static ChoreographerProcessor getInstance(Context context) {
        if (instance == null) {
            synchronized (ChoreographerProcessor.class) {
                if (instance == null) {
                    instance = new ChoreographerProcessor();
                }
            }
        }
        return instance;
    }

    /** Choreographer callbacks belong to the thread that posts them, so this must run on the main thread. */
    public synchronized void start() {
        if (!this.enabled || this.started) {
            return;
        }
        this.started = true;
        this.lastFrameNanos = 0;
        Choreographer.getInstance().postFrameCallback(this);
        LoggerFactory.getTraceLogger().info(TAG, "start");
    }

    public synchronized void stop() {
        if (!this.started) {
            return;
        }
        this.started = false;
        Choreographer.getInstance().removeFrameCallback(this);
        LoggerFactory.getTraceLogger().info(TAG, "stop, frames: " + this.frameCount + ", dropped: " + this.droppedFrameCount);
    }

    public synchronized void reset() {
        this.lastFrameNanos = 0;
        this.frameCount = 0;
        this.droppedFrameCount = 0;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        synchronized (this) {
            if (!this.started) {
                return;
            }
            if (this.lastFrameNanos > 0) {
                long skipped = (frameTimeNanos - this.lastFrameNanos) / FRAME_INTERVAL_NANOS - 1;
                if (skipped > 0) {
                    this.droppedFrameCount += skipped;
                }
            }
            this.lastFrameNanos = frameTimeNanos;
            this.frameCount++;
        }
        Choreographer.getInstance().postFrameCallback(this);
    }
}
