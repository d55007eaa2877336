/*
 * Receive pool: one worker thread over an unbounded LinkedBlockingQueue, so commands run one at a
 * time in submission order and submission never waits for room. Each command is reported to the
 * monitor before it is queued.
 */
package com.alipay.mobile.rome.syncsdk.executor.pool;

import com.alipay.mobile.rome.syncsdk.executor.ReceiveThreadPool;
import com.alipay.mobile.rome.syncsdk.executor.SyncExecutorMonitor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReceiveThreadPoolImpl implements ReceiveThreadPool {

    private final String name;

    private final ExecutorService executor;

    private SyncExecutorMonitor monitor;

    public ReceiveThreadPoolImpl(String name) {
        int corePoolSize = 1, maxPoolSize = corePoolSize, keepAliveSeconds = 10;
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(
                corePoolSize, maxPoolSize, keepAliveSeconds, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(name));
        // maxPoolSize is 1, so this is always true: the single thread exits after 10 idle seconds
        // and is recreated for the next command; the nonzero keep-alive is required for this call
        // to be accepted.
        threadPool.allowCoreThreadTimeOut(maxPoolSize != 0);
        this.executor = threadPool;
        this.name = ThreadPoolUtils.syncName(name);
    }

    @Override
    public final void setMonitor(SyncExecutorMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void execute(Runnable command) {
        if (monitor != null) {
            monitor.onExecute(name, command);
        }
        executor.execute(command);
    }

    @Override
    public final String getName() {
        return name;
    }

}
