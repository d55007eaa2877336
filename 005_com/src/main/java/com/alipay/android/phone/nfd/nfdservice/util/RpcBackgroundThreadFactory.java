/*
 * Creates minimum-priority threads named after the pool's current active-thread count.
 */
package com.alipay.android.phone.nfd.nfdservice.util;

import java.util.concurrent.ThreadFactory;

class RpcBackgroundThreadFactory
  implements ThreadFactory
{
  @Override
  public Thread newThread(Runnable paramRunnable)
  {
    int i = 0;
    if (RpcBackgroundExecutor.executor != null) {
      // Example: with no active worker, the new thread is named "Rpc-Background-Thread#1"; before
      // the pool exists, the suffix is 0.
      i = RpcBackgroundExecutor.executor.getActiveCount() + 1;
    }
    Thread localThread = new Thread(paramRunnable, "Rpc-Background-Thread#" + i);
    localThread.setPriority(Thread.MIN_PRIORITY);
    return localThread;
  }
}
