/*
 * Runnable that sets the worker's state to 5 and passes the scan type's code to the attached
 * service, so a service must already be attached.
 */
package com.alipay.phone.scancode.e;

import com.alipay.mobile.scan.ui.ScanType;

public final class SetScanTypeTask
  implements Runnable
{
  final ScanType scanType;
  final ScanWorker worker;

  public SetScanTypeTask(ScanWorker paramScanWorker, ScanType paramScanType)
  {
    this.worker = paramScanWorker;
    this.scanType = paramScanType;
  }

  public final void run()
  {
    this.worker.state = 5;
    this.worker.service.setScanType(this.scanType.getCode());
  }
}
