/*
 * Wraps a lane's periodic ScheduledFuture so that cancelling it also takes the digest out of that
 * lane's pending list, letting WorkerLanes stop pinning the digest to the lane; every other method
 * passes straight through to the wrapped future.
 */
package com.alipay.mobile.rome.syncsdk.executor.pool;

import java.util.List;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 取消时从车道的待处理列表中移除摘要
 */
final class TrackedFuture implements ScheduledFuture {

    private final ScheduledFuture future;
    final String name;
    /**
     * Holds the lane's pending list of digests, as passed in by DispatchThreadPoolImpl.
     */
    private final List lanes;

    TrackedFuture(List lanes, String digest, ScheduledFuture future) {
        this.name = digest;
        this.future = future;
        this.lanes = lanes;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Removal happens before, and regardless of, the wrapped cancel's result; List.remove
        // drops only the first matching entry.
        synchronized (lanes) {
            lanes.remove(name);
        }
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return future.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
    @Override
    public final long getDelay(TimeUnit unit) {
        return future.getDelay(unit);
    }
    @Override
    public final int compareTo(Object o) {
        // The argument must be a Delayed, or the cast throws ClassCastException.
        return future.compareTo((Delayed) o);
    }
}
