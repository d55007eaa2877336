/*
 * Runnable posted by ScanWorker.disableScan. It sets state to 6, then turns scanning off on the
 * attached service.
 */
package com.alipay.phone.scancode.e;

final class DisableScanTask
  implements Runnable
{
  final ScanWorker worker;

  DisableScanTask(ScanWorker paramScanWorker)
  {
    this.worker = paramScanWorker;
  }

  public final void run()
  {
    this.worker.state = 6;
    this.worker.service.setScanEnable(false);
  }
}
