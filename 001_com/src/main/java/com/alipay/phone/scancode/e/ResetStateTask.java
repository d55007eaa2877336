/*
 * Runnable that returns the worker's state to 0, the value the worker starts with.
 */
package com.alipay.phone.scancode.e;

public final class ResetStateTask
  implements Runnable
{
  final ScanWorker worker;

  public ResetStateTask(ScanWorker paramScanWorker)
  {
    this.worker = paramScanWorker;
  }

  public final void run()
  {
    this.worker.state = 0;
  }
}
