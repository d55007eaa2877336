package com.alipay.mobile.social.rxjava;

/**
 * Runs the work of subscribeOn and observeOn on some thread.
 */
public abstract class Scheduler {
    public abstract void scheduleDirect(Runnable run);
}
