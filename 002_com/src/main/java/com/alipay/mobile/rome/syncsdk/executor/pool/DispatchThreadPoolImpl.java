/*
 * Runs dispatch tasks grouped by a digest string. CONFIGSDK-NOTIFY tasks go to a separate
 * one-thread exclusive pool; others go to a single-thread lane picked by WorkerLanes, which
 * records the digest in that lane's pending list. While a digest stays pending, its later tasks
 * reach the same lane and run in order.
 */
package com.alipay.mobile.rome.syncsdk.executor.pool;

import com.alipay.mobile.rome.syncsdk.executor.DispatchThreadPools;
import com.alipay.mobile.rome.syncsdk.executor.SyncExecutorMonitor;
import com.alipay.mobile.rome.syncsdk.util.LogUtils;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 组合线程池实现
 */
public final class DispatchThreadPoolImpl implements DispatchThreadPools {

    private final String name;

    private final WorkerLanes lanes;
    private final ScheduledExecutorService exclusivePool;


    private SyncExecutorMonitor monitor;

    public DispatchThreadPoolImpl(int threadSize, String name) {
        this.lanes = new WorkerLanes(threadSize, name);
        // With name "dispatch" this pool reports itself as sync_dispatch and its exclusive thread
        // is named sync_dispatch-exclusive1.
        this.exclusivePool = ThreadPoolUtils.newScheduledExecutor(1, name + "-exclusive");
        this.name = ThreadPoolUtils.syncName(name);
    }

    @Override
    public final void setMonitor(SyncExecutorMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void execute(final String digest, final Runnable task) {
        if (monitor != null) {
            monitor.onExecute(name, task);
        }

        if ("CONFIGSDK-NOTIFY".equals(digest)) { // CONFIGSDK-NOTIFY 消息在独占线程池执行
            exclusivePool.execute(task);
            LogUtils.d("DispatchThreadPoolsImpl", "execute on exclusive pool for CONFIGSDK-NOTIFY " + task);
        } else { // 其他消息
            final WorkerLane lane = lanes.selectLane(digest);
            // CleanupRunnable removes this digest from pending after the task, even if it throws,
            // so the lane's count of outstanding work falls back.
            lane.executor.execute(new CleanupRunnable(lane, task, digest));
        }
    }

    @Override
    public final ScheduledFuture schedulePeriodTask(String digest, Runnable command, int period) {
        if (monitor != null) {
            monitor.onExecute(name, command);
        }

        ScheduledFuture future;
        if ("CONFIGSDK-NOTIFY".equals(digest)) {
            LogUtils.d("DispatchThreadPoolsImpl", "schedule period task on exclusive pool for CONFIGSDK-NOTIFY " + command);
            future = exclusivePool.scheduleAtFixedRate(command, 0, period, TimeUnit.SECONDS);
        } else {
            final WorkerLane lane = lanes.selectLane(digest);
            // The digest stays pending for as long as the task repeats, pinning its lane; only a
            // throwing run, which also ends fixed-rate repeats, or cancel on the returned
            // TrackedFuture removes it. Period is in seconds and the first run starts at once.
            final ScheduledFuture scheduledFuture = lane.executor.scheduleAtFixedRate(new CleanupOnErrorRunnable(lane, command, digest), 0, period, TimeUnit.SECONDS);
            future = new TrackedFuture(lane.pending, digest, scheduledFuture);
        }
        return future;
    }

    @Override
    public final String getName() {
        return name;
    }

}
