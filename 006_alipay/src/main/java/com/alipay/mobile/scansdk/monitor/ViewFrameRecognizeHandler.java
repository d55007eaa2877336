/*
 * Runs frame-recognition tasks on one background HandlerThread and keeps at most one task pending.
 * Each post clears the queue before it schedules the new Runnable with its delay. The constructor
 * starts the thread. closeFrameRecognize drops pending work and quits the looper, after which
 * initThread can start a new thread.
 */
package com.alipay.mobile.scansdk.monitor;

import android.os.Handler;
import android.os.HandlerThread;

import com.alipay.mobile.bqcscanservice.Logger;

/**
 * 管理识别帧的handler
 */
public class ViewFrameRecognizeHandler {
    public static final String TAG = "ViewFrameRecognizeHandler";
    
    private HandlerThread thread;
    private Handler handler;
    /**
     * 5 * 1000 ms, which is 5 seconds.
     */
    public static final long DEFAULT_DELAY_MS = 5 * 1000;
    
    public ViewFrameRecognizeHandler() {
        initThread();
    }
    
    /**
     * 初始化Handler
     */
    public void initThread() {
        // A new thread is made only when there is none or the old one has exited, so repeated
        // calls reuse a live thread.
        if (thread == null || !thread.isAlive()) {
            thread = new HandlerThread("viewRecognizeThread", -1);
            thread.start();
            handler = new Handler(thread.getLooper());
            Logger.d(TAG, "initHandlerAndThread");
        }
    }
    
    /**
     * 抛出一个识别帧的任务
     * @param run
     * @param delayTime
     */
    public void postFrameRecognize(Runnable run, long delayTime) {
        if (thread.isAlive()) {
            // The null token removes every callback and message, so an earlier delayed task that
            // has not run yet is cancelled.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(run, delayTime);
            Logger.d(TAG, "postFrameRecognizeDelay delayTime=", delayTime);
        } else {
            Logger.d(TAG, "postFrameRecognizeDelay thread dead");
        }
    }

    /**
     * 关闭识别帧
     */
    public void closeFrameRecognize() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (thread != null) {
            thread.quit();
        }
        Logger.d(TAG, "closeFrameRecognize");
    }
}
