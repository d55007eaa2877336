package com.alipay.mobile.rome.syncsdk.executor;

/**
 * sync sdk对外提供线程池
 */

public interface SyncExecutor {

    /**
     * 设置监控
     *
     * @param monitor SyncExecutorMonitor
     */
    void setMonitor(SyncExecutorMonitor monitor);

    /**
     * @return 返回当前线程池的名称
     */
    String getName();
}
