/*
 * Runnable that sets the worker's state to 4, then turns scanning on through the attached service.
 */
package com.alipay.phone.scancode.e;

public final class EnableScanTask
  implements Runnable
{
  final ScanWorker worker;

  public EnableScanTask(ScanWorker paramScanWorker)
  {
    this.worker = paramScanWorker;
  }

  public final void run()
  {
    this.worker.state = 4;
    this.worker.service.setScanEnable(true);
  }
}
