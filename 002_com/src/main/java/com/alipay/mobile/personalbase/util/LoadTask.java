/*
 * One load request of a SocialLoader: running it hands the background work to an executor. The
 * task also keeps the result and a delayed-start flag for the main-thread handler.
 */
package com.alipay.mobile.personalbase.util;

import com.googlecode.androidannotations.api.BackgroundExecutor;

final class LoadTask implements Runnable {
    final SocialLoader loader;
    /**
     * Written by the background runnable, read by LoaderHandler on the main thread.
     */
    Object result;
    static final int MSG_COMPLETE = 1;
    /**
     * True while the task is posted to the handler for a delayed start.
     */
    boolean scheduled;

    LoadTask(SocialLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        Runnable backgroundRunnable = new TaskBackgroundRunnable(this);
        if (loader.executor == null) {//默认的线程池
            BackgroundExecutor.execute(backgroundRunnable);
        } else {//从第三方接入的线程池
            loader.executor.execute(backgroundRunnable);
        }
    }

}
