/*
 * Base for loaders that run loadInBackground on a worker and deliver only the newest result to
 * onFinish on the main thread. Each process call replaces the current LoadTask. A task that may
 * already be running becomes cancelledTask, and no new task starts until LoaderHandler sees that
 * task's completion. Starts can be spaced by minExecuteTime through delayed handler posts.
 */
package com.alipay.mobile.personalbase.util;

import android.os.Looper;
import android.os.SystemClock;

import com.alipay.mobile.personalbase.log.SocialLogger;

import java.util.concurrent.Executor;

/**
 * 并发异步任务处理，只保证最后一个任务的结果；
 * 通过loadInBackground方法实现需要在后台执行的操作；
 * 通过onFinish方法实现主线程中对结果的处理；
 *
 */
public abstract class SocialLoader {
    LoaderHandler handler;
    Executor executor;
    /**
     * Minimum gap in milliseconds between the end of one task and the start of the next; zero or
     * less turns throttling off.
     */
    long minExecuteTime;
    /**
     * Starts in the past so the first task is not delayed when minExecuteTime is at most 10000 ms:
     * with 5000, the limit is -5000, below any uptime.
     */
    long lastExecuteTime = -10000;

    volatile LoadTask currentTask;
    /** 已取消，待中断的任务 */
    volatile LoadTask cancelledTask;

    public SocialLoader() {
        handler = new LoaderHandler(Looper.getMainLooper());
    }

    /**
     * 提交任务
     */
    public void process() {
        // Off the main thread, the submit is posted instead, so task fields are only changed on
        // the main thread.
        if (Looper.getMainLooper().getThread().getId() != Thread.currentThread().getId()) {
            if (handler != null) {
                handler.post(new LoaderRestartRunnable(this));
            }
        } else {
            submitTask();
        }
    }

    /**
     * 此方法的实现在子线程中
     */
    public abstract Object loadInBackground();

    /**
     * 此方法的实现在主线程中
     */
    public abstract void onFinish(Object result);

    /**
     * Cancel first, so there is at most one current task and one cancelled task at any time.
     */
    final void submitTask() {
        cancelLoad();
        currentTask = new LoadTask(this);
        SocialLogger.info("pb", "SocialLoader " + "process new task: " + currentTask
                + " Thread: " + Thread.currentThread().getId());
        executePendingTask();
    }

    final void executePendingTask() {
        // While a cancelled task may still be running, the new task waits; LoaderHandler calls
        // back here once that task completes.
        if (cancelledTask != null || currentTask == null) { // 有未完结的取消任务
            return;
        }

        // Remove an earlier delayed post so the task is not started twice.
        if (currentTask.scheduled) {
            currentTask.scheduled = false;
            handler.removeCallbacks(currentTask);
        }

        // Example: lastExecuteTime 1000, minExecuteTime 500, now 1200; the task is posted for
        // uptime 1500, and the handler then calls its run.
        if (minExecuteTime > 0 && SystemClock.uptimeMillis() < (lastExecuteTime + minExecuteTime)) {
            SocialLogger.debug("pb", "SocialLoader " + "Waiting until " + (lastExecuteTime  + minExecuteTime)
                    + " to execute: " + currentTask + " Thread :" + Thread.currentThread().getId());
            currentTask.scheduled = true;
            handler.postAtTime(currentTask, lastExecuteTime  + minExecuteTime);
        } else {
            //启动线程并执行重载的loadInBackground
            SocialLogger.debug("pb", "SocialLoader " + "executePendingTask Thread :" + Thread.currentThread().getId());
            // run only hands the work to an executor, so this returns at once.
            currentTask.run();
        }
    }

    /**
     * 取消前面已经提交的task，并取消延时待启动的task，防止这些不需要执行的task耗费资源；
     * @return 是否有取消task的动作
     */
    public boolean cancelLoad() {
        boolean canceled = false;
        SocialLogger.debug("pb", "SocialLoader " + "cancelLoad Thread :" + Thread.currentThread().getId());
        // With a current task there are three outcomes: drop it, drop it from the delayed queue,
        // or mark it cancelled because it may be running.
        if (currentTask != null)
        {
            if (cancelledTask != null)  // 有上一次没来得及pending的task，直接丢弃
            {
                // The current task never started, because executePendingTask returned early while
                // the older task was pending.
                SocialLogger.debug("pb", "SocialLoader " + "cancelLoad drop waiting task: " + currentTask +
                        " Thread :" + Thread.currentThread().getId());
                if (currentTask.scheduled) {
                    currentTask.scheduled = false;
                    handler.removeCallbacks(currentTask);
                }
                currentTask = null;
            } else if (currentTask.scheduled) {
                // Delayed but not yet started: removing the post is enough, since nothing runs in
                // the background.
                SocialLogger.debug("pb", "SocialLoader " + "cancelLoad drop waiting time task: " + currentTask +
                        " Thread :" + Thread.currentThread().getId());
                currentTask.scheduled = false;
                handler.removeCallbacks(currentTask);
                currentTask = null;
            } else {
                //没有等待任务，设置为已取消，等待真正执行的task完成中断操作
                cancelledTask = currentTask;
                currentTask = null;
                // Only this branch returns true, since only here a background run may still
                // complete and must be waited for.
                canceled = true;
            }
        }
        return canceled;
    }

    public void setExecuter(Executor executor) {
        this.executor = executor;
    }

    public void setMinExecuteTime(long minExecuteTime) {
        this.minExecuteTime = minExecuteTime;
    }

}
