/*
 * Runs background tasks on a lazily built thread pool whose threads come from
 * RpcBackgroundThreadFactory. run and shutdown both synchronize on the class, so the pool is
 * created, replaced and cleared under a single lock.
 */
package com.alipay.android.phone.nfd.nfdservice.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class RpcBackgroundExecutor
{
  static ThreadPoolExecutor executor;
  private static ThreadFactory threadFactory;
  
  public static ThreadFactory getThreadFactory()
  {
    if (threadFactory == null) {
      threadFactory = new RpcBackgroundThreadFactory();
    }
    return threadFactory;
  }
  
  public static final synchronized void run(Runnable paramRunnable)
  {
    if (executor == null)
    {
      // With a core size of 0 and an unbounded queue, each task is queued and a worker is started
      // only when none exists, so tasks run one at a time. An idle worker exits after 60 seconds.
      executor = new ThreadPoolExecutor(0, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), getThreadFactory());
      executor.allowCoreThreadTimeOut(true);
    }
    executor.execute(paramRunnable);
  }
  
  /**
   * Queued tasks still run, new ones are refused by this executor; the next run() builds a new one.
   */
  public static final synchronized void shutdown()
  {
    if (executor != null)
    {
      executor.shutdown();
      executor = null;
    }
  }
}
