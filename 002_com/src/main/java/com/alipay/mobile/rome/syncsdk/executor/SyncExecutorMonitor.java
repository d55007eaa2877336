package com.alipay.mobile.rome.syncsdk.executor;

/**
 * 监控线程池提交任务的操作
 */
public interface SyncExecutorMonitor {

    /**
     * 线程正提交任务
     *
     * @param threadPoolName 提交任务的线程池
     * @param runnable 被提交的任务
     */
    void onExecute(String threadPoolName, Runnable runnable);

}
