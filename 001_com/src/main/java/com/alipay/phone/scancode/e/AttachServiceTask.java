/*
 * Runnable posted by ScanWorker.attachService. It stores the scan service on the worker and sets
 * state to 1; the enable, disable, set-type and register tasks then call this service.
 */
package com.alipay.phone.scancode.e;

import com.alipay.mobile.bqcscanservice.BQCScanService;

final class AttachServiceTask
  implements Runnable
{
  final BQCScanService service;
  final ScanWorker worker;

  AttachServiceTask(ScanWorker paramScanWorker, BQCScanService paramBQCScanService)
  {
    this.worker = paramScanWorker;
    this.service = paramBQCScanService;
  }

  public final void run()
  {
    this.worker.service = this.service;
    this.worker.state = 1;
  }
}
