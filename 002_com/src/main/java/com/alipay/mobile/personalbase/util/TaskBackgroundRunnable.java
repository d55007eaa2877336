/*
 * Worker-thread body of a LoadTask: it runs the loader's loadInBackground and stores the result on
 * the task. It then messages the main-thread handler with that task, so the handler can deliver or
 * discard it.
 */
package com.alipay.mobile.personalbase.util;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class TaskBackgroundRunnable implements Runnable {
    final LoadTask task;

    TaskBackgroundRunnable(LoadTask task) {
        this.task = task;
    }
    @Override
    public final void run() {
        SocialLogger.debug("pb", "SocialLoader " + ">>> doInBackground Thread :" + Thread.currentThread().getId()
                + " Task: " + task);
        task.result = task.loader.loadInBackground();
        SocialLogger.debug("pb", "SocialLoader "
                + "<<< doInBackground Thread :" + Thread.currentThread().getId() + " Task: " + task);
        task.loader.handler.obtainMessage(LoadTask.MSG_COMPLETE, task).sendToTarget();
    }
}
