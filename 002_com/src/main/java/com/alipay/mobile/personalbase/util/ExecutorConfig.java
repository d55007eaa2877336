/*
 * Mutable holder for thread pool settings; the fields are filled in one by one, then read to
 * construct a ThreadPoolExecutor.
 */
package com.alipay.mobile.personalbase.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

final class ExecutorConfig {
    public int corePoolSize;
    public int maxPoolSize;
    public int keepAliveTime;
    /**
     * Unit for keepAliveTime; defaults to seconds.
     */
    public TimeUnit timeUnit = TimeUnit.SECONDS;
    /**
     * Defaults to letting idle core threads time out as well.
     */
    public boolean allowCoreTimeout = true;
    public BlockingQueue workQueue;
    public ThreadFactory threadFactory;
    public RejectedExecutionHandler rejectedHandler;
    
    ExecutorConfig() {
    }
}
