package com.alipay.mobile.rome.syncsdk.executor;

import java.util.concurrent.ScheduledFuture;

/**
 * sync sdk对外提供线程池：分发线程管理者
 */
public interface DispatchThreadPools extends SyncExecutor {

    /**
     * 线程执行接口
     *
     * @param digest 任务摘要，相同摘要的任务分配到同一车道
     * @param task runnable
     */
    void execute(String digest, Runnable task);

    /**
     * 周期性执行线程，period单位：秒
     */
    ScheduledFuture schedulePeriodTask(String digest, Runnable command, int period);
}
