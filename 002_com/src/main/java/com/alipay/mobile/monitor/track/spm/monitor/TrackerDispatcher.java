/*
 * Runs a background worker thread that takes trackers from a shared blocking queue and commits
 * each one in turn. An exception from a commit is logged and the loop goes on, so one bad tracker
 * does not stop the worker. The worker stops only after quit() has set the flag and interrupted
 * it.
 */
package com.alipay.mobile.monitor.track.spm.monitor;

import android.os.Process;

import com.alipay.mobile.monitor.track.spm.SpmLogCator;
import com.alipay.mobile.monitor.track.spm.monitor.tracker.BaseTracker;

import java.util.concurrent.BlockingQueue;

public class TrackerDispatcher extends Thread {

    private final String tag = TrackerDispatcher.class.getSimpleName();

    private final BlockingQueue queue;

    /**
     * Volatile so that the flag set by quit() on another thread is seen by the worker thread.
     */
    private volatile boolean mQuit = false;

    public TrackerDispatcher(BlockingQueue queue) {
        this.queue = queue;
    }

    public void quit() {
        mQuit = true;
        // 唤醒阻塞在队列上的线程，使其能够退出
        interrupt();
    }

    @Override
    public void run() {
        // 设置低优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        SpmLogCator.debug(tag, "run");

        while (true) {
            try {
                // 获取队列中的任务
                BaseTracker tracker = (BaseTracker) this.queue.take();
                try {
                    SpmLogCator.debug(tag, "run request:" + tracker);
                    // 提交
                    tracker.commit();
                } catch (Exception e) {
                    SpmLogCator.error(tag, e);
                }
            } catch (InterruptedException e) {
                // If an interrupt arrives without quit() having been called, it is ignored and the
                // loop goes back to taking trackers.
                if (mQuit) {
                    return;
                }
            }
        }
    }
}
