/*
 * Lazily builds one shared set of three pools (receive, dispatch and send), sized by the device
 * performance level, and hands them out through getters. Each pool is given this object as its
 * monitor, so every submission is reported to onExecute with the pool's sync_-prefixed name before
 * it is queued.
 */
package com.alipay.mobile.rome.syncsdk.executor;

import app.flow.ref.Ref;
import app.flow.ref.RefHolder;
import app.flow.ref.RefObserver;
import app.flow.ref.SyncUtil;

import com.alipay.mobile.rome.syncsdk.health.AppHealthForegroundJob;
import com.alipay.mobile.rome.syncsdk.executor.pool.DispatchThreadPoolImpl;
import com.alipay.mobile.rome.syncsdk.executor.pool.ReceiveThreadPoolImpl;
import com.alipay.mobile.rome.syncsdk.executor.pool.SenderThreadPoolImpl;
import com.alipay.mobile.rome.syncsdk.util.DevicePerformanceUtils;

/**
 * 线程管理中心。单例,只允许创建一个
 */

public final class SyncExecutors implements SyncExecutorMonitor {
    private static volatile SyncExecutors instance;

    private final ReceiveThreadPool receivePool;
    private final DispatchThreadPools dispatchPool;
    private final SenderThreadPool sendPool;

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to threads
     * that skip the lock, and the second null check stops two racing callers from building two
     * sets of pools.
     */
    public static SyncExecutors getImpl() {
        if (instance == null) {
            synchronized (SyncExecutors.class) {
                if (instance == null) {
                    instance = new SyncExecutors();
                }
            }
        }
        return instance;
    }

    private SyncExecutors() {
        //根据设备的性能，分档设置线程池的大小
        final int devicePerformanceLevel = DevicePerformanceUtils.getDevicePerformanceLevel().ordinal();
        // Thread count for dispatch lanes and the sender: HIGH gives 3, MEDIUM gives 2, any other
        // level gives 1; the receive pool always has a single thread.
        final int threadSize = devicePerformanceLevel == DevicePerformanceUtils.DeviceLevelEnum.HIGH.ordinal() ?
                3 : devicePerformanceLevel == DevicePerformanceUtils.DeviceLevelEnum.MEDIUM.ordinal() ? 2 : 1;

        this.receivePool = new ReceiveThreadPoolImpl("receive");
        this.dispatchPool = new DispatchThreadPoolImpl(threadSize, "dispatch");
        this.sendPool = new SenderThreadPoolImpl(threadSize, "send");
        receivePool.setMonitor(this);
        dispatchPool.setMonitor(this);
        sendPool.setMonitor(this);

        // AppHealthForegroundJob.enabled is read only once, when the singleton is built, so a
        // later change of the flag has no effect here.
        if (AppHealthForegroundJob.enabled) {
            Ref ref = RefHolder.getDefault().readOnly(receivePool.getName())
                    .readOnly(dispatchPool.getName())
                    .readOnly(sendPool.getName())
                    .writable();
            SyncUtil.sync(ref, new RefObserver() {
                @Override
                public void onChanged(Ref parent) {
                }
            });
        }
    }

    public final ReceiveThreadPool getReceiveExecutor() {
        return receivePool;
    }

    public final DispatchThreadPools getDispatchExecutor() {
        return dispatchPool;
    }

    public final SenderThreadPool getSendExecutor() {
        return sendPool;
    }

    @Override
    public final void onExecute(final String threadPoolName, final Runnable runnable) {
    }
}
