/*
 * Main-thread side of SocialLoader: each completion message carries its LoadTask, and the handler
 * either delivers the result or drops it. A task that is no longer the loader's current one is
 * stale. If that stale task is the cancelled task the loader was waiting on, the wait ends and the
 * pending task is started.
 */
package com.alipay.mobile.personalbase.util;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * 在主线程中处理后台任务完成的消息
 *
 */
final class LoaderHandler extends Handler {

    public LoaderHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case LoadTask.MSG_COMPLETE: {
                LoadTask task = (LoadTask) msg.obj;
                SocialLoader loader = task.loader;
                // Stale task: a newer submit or cancel replaced it while it ran in the background.
                if (loader.currentTask != task) {
                    SocialLogger.debug("pb", "SocialLoader " +
                            "dispatchOnLoadComplete Load complete of old task" +
                            " Thread :" + Thread.currentThread().getId());
                    // Cursor results of stale tasks are closed here, since onFinish never receives
                    // them.
                    if (task.result instanceof Cursor) {
                        ((Cursor) task.result).close();
                    }
                    // Only the cancelled task unblocks the loader; executePendingTask refuses to
                    // start anything while cancelledTask is set.
                    if (loader.cancelledTask == task) {
                        SocialLogger.debug("pb", "SocialLoader " +
                                "dispatchOnCancelled " + task + " Thread :" + Thread.currentThread().getId());
                        // Stamping the end time here means minExecuteTime also spaces the next
                        // start after a cancelled run.
                        loader.lastExecuteTime = SystemClock.uptimeMillis();
                        loader.cancelledTask = null;
                        loader.executePendingTask();
                    }
                } else {
                    SocialLogger.debug("pb", "SocialLoader " +
                            "onFinish task : " + task + " result: " + task.result
                            + " Thread :" + Thread.currentThread().getId());
                    loader.onFinish(task.result);
                    SocialLogger.debug("pb", "SocialLoader " +
                            "dispatchOnLoadComplete clear last task: " + loader.currentTask
                            + " Thread :" + Thread.currentThread().getId());
                    // Recording the finish time lets minExecuteTime throttle the next start;
                    // clearing currentTask marks the loader idle.
                    loader.lastExecuteTime = SystemClock.uptimeMillis();
                    loader.currentTask = null;
                }
                break;
            }
        }
    }

}
