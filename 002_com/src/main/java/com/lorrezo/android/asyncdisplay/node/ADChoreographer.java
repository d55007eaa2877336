package com.lorrezo.android.asyncdisplay.node;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Runs the work of one thread's node trees in frames: callbacks posted for the next frame run
 * together, by type (input, animation, traversal), once per frame interval.
 */
public final class ADChoreographer {
    private static final long FRAME_INTERVAL_MS = 16;
    private static final int CALLBACK_TYPES = 3;
    private static final int MSG_DO_FRAME = 0;

    private static final ThreadLocal<ADChoreographer> sThreadInstance = new ThreadLocal<ADChoreographer>() {
        @Override
        protected ADChoreographer initialValue() {
            Looper looper = Looper.myLooper();
            if (looper == null) {
                throw new IllegalStateException("The current thread must have a looper!");
            }
            return new ADChoreographer(looper);
        }
    };

    public interface FrameCallback {
        void doFrame(long frameTimeNanos);
    }

    private static final class CallbackRecord {
        final Object action;
        final Object token;

        CallbackRecord(Object action, Object token) {
            this.action = action;
            this.token = token;
        }
    }

    private final Object mLock = new Object();
    private final Handler mHandler;
    private final ArrayList<CallbackRecord>[] mCallbackQueues;
    private boolean mFrameScheduled;
    private long mLastFrameTimeMs;

    @SuppressWarnings("unchecked")
    private ADChoreographer(Looper looper) {
        mHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DO_FRAME) {
                    doFrame();
                }
            }
        };
        mCallbackQueues = new ArrayList[CALLBACK_TYPES];
        for (int i = 0; i < CALLBACK_TYPES; i++) {
            mCallbackQueues[i] = new ArrayList<CallbackRecord>();
        }
    }

    /**
     * The choreographer of the calling thread, made on first use.
     */
    public static ADChoreographer getInstance() {
        return sThreadInstance.get();
    }

    public void postCallback(int callbackType, Runnable action, Object token) {
        postRecord(callbackType, action, token);
    }

    public void removeCallbacks(int callbackType, Runnable action, Object token) {
        removeRecords(callbackType, action, token);
    }

    public void postFrameCallback(FrameCallback callback) {
        postRecord(1, callback, null);
    }

    public void removeFrameCallback(FrameCallback callback) {
        removeRecords(1, callback, null);
    }

    private void postRecord(int callbackType, Object action, Object token) {
        if (action == null) {
            throw new IllegalArgumentException("action must not be null");
        }
        synchronized (mLock) {
            mCallbackQueues[callbackType].add(new CallbackRecord(action, token));
            if (!mFrameScheduled) {
                mFrameScheduled = true;
                final long now = SystemClock.uptimeMillis();
                final long next = Math.max(now, mLastFrameTimeMs + FRAME_INTERVAL_MS);
                mHandler.sendMessageAtTime(mHandler.obtainMessage(MSG_DO_FRAME), next);
            }
        }
    }

    private void removeRecords(int callbackType, Object action, Object token) {
        synchronized (mLock) {
            ArrayList<CallbackRecord> queue = mCallbackQueues[callbackType];
            for (int i = queue.size() - 1; i >= 0; i--) {
                CallbackRecord record = queue.get(i);
                if ((action == null || record.action == action) && (token == null || record.token == token)) {
                    queue.remove(i);
                }
            }
        }
    }

    void doFrame() {
        final long frameTimeNanos;
        synchronized (mLock) {
            mFrameScheduled = false;
            mLastFrameTimeMs = SystemClock.uptimeMillis();
            frameTimeNanos = mLastFrameTimeMs * 1000000L;
        }
        for (int type = 0; type < CALLBACK_TYPES; type++) {
            CallbackRecord[] records;
            synchronized (mLock) {
                ArrayList<CallbackRecord> queue = mCallbackQueues[type];
                records = queue.toArray(new CallbackRecord[queue.size()]);
                queue.clear();
            }
            for (CallbackRecord record : records) {
                if (record.action instanceof FrameCallback) {
                    ((FrameCallback) record.action).doFrame(frameTimeNanos);
                } else {
                    ((Runnable) record.action).run();
                }
            }
        }
    }

    void dump(String prefix, PrintWriter writer) {
        writer.print(prefix);
        writer.println("ADChoreographer:");
        synchronized (mLock) {
            writer.print(prefix);
            writer.print("  mFrameScheduled=");
            writer.println(mFrameScheduled);
            writer.print(prefix);
            writer.print("  mLastFrameTimeMs=");
            writer.println(mLastFrameTimeMs);
        }
    }
}
