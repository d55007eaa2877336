/*
 * Declares the send pool contract: one-shot delayed and fixed-rate periodic submission, both in
 * milliseconds, plus lookup and cancellation of still-unfinished commands by the command object,
 * with delayed and periodic submissions tracked apart.
 */
package com.alipay.mobile.rome.syncsdk.executor;

/**
 * sync sdk对外提供线程池：发送线程管理者
 */
public interface SenderThreadPool extends SyncExecutor{

    /**
     * 提交延时任务，单位：毫秒
     */
    void scheduleDelayCommand(Runnable command, long delay);

    /**
     * 提交周期任务，单位：毫秒
     */
    void schedulePeriodCommand(Runnable command, long period);

    /**
     * 当前线程池是否存在一次性任务command
     */
    boolean hasCommand(Runnable command);

    /**
     * 当前线程池是否存在周期性任务command
     */
    boolean hasPeriodCommand(Runnable command);

    /**
     * 立即取消当前线程中指定的command（非mInterruptIfRunning）
     */
    boolean cancel(Runnable command);

    /**
     * 取消延时发送器中的指定的command
     */
    boolean cancelDelayCommand(Runnable command);

    /**
     * 取消周期发送器中的指定的command
     */
    boolean cancelPeriodCommand(Runnable command);

    String getName();
}
