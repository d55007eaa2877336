/*
 * Helpers shared by the pools: the sync_ name prefix and a factory for scheduled executors whose
 * threads, core ones included, exit after 10 idle seconds.
 */
package com.alipay.mobile.rome.syncsdk.executor.pool;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPoolUtils {

    static String syncName(String name) {
        return "sync_" + name;
    }

    static ScheduledThreadPoolExecutor newScheduledExecutor(int corePoolSize, String name) {
        int keepAliveSeconds = 10;
        // Thread count is fixed at corePoolSize; threads come named, non-daemon and at normal
        // priority.
        ScheduledThreadPoolExecutor scheduledThreadPool = new ScheduledThreadPoolExecutor(corePoolSize, new NamedThreadFactory(name));
        scheduledThreadPool.setKeepAliveTime(keepAliveSeconds, TimeUnit.SECONDS);
        scheduledThreadPool.allowCoreThreadTimeOut(true);
        return scheduledThreadPool;
    }

}
