/*
 * Lazily created singleton that runs Runnables on one shared executor.
 */
package com.alipay.android.cashier.h5container.framework.app;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class H5ThreadManager
{
  private static H5ThreadManager instance;
  private ExecutorService executor;

  private H5ThreadManager()
  {
  }

  public static H5ThreadManager getInstance()
  {
    if (instance == null)
    {
      synchronized (H5ThreadManager.class)
      {
        if (instance == null)
          instance = new H5ThreadManager();
      }
    }
    return instance;
  }

  public final void execute(Runnable paramRunnable)
  {
    // The executor is created on the first execute as a cached thread pool, which starts threads
    // as needed and reuses idle ones.
    if (this.executor == null)
      this.executor = Executors.newCachedThreadPool();
    this.executor.execute(paramRunnable);
  }
}
