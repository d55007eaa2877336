/*
 * Runnable that registers the engines in ScanConfigRegistry.engineConfigs with the worker's scan
 * service. The first entry gets a SCAN_MA result callback from the worker's callback factory. The
 * remaining entries are registered without a callback, and only when switchScanMoon is true.
 */
package com.alipay.phone.scancode.e;

import com.alipay.mobile.scan.ui.ScanType;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.phone.scancode.c.ScanConfigRegistry;
import com.alipay.phone.scancode.c.ScanEngineConfig;

import java.util.List;

public final class RegisterEnginesTask
  implements Runnable
{
  final boolean switchScanMoon;
  final ScanWorker worker;

  public RegisterEnginesTask(ScanWorker paramScanWorker, boolean paramBoolean)
  {
    this.worker = paramScanWorker;
    this.switchScanMoon = paramBoolean;
  }

  public final void run()
  {
    ScanLogger.debug2("ScanHandler", new StringBuilder().append("in registerAllEngine(switchScanMoon) : ").append(this.switchScanMoon).toString());
    // Nothing is registered until a callback factory has been attached, for example by
    // AttachContextTask. The service itself is not checked here, so AttachServiceTask has to have
    // run first.
    if (this.worker.callback != null)
    {
      List<ScanEngineConfig> engines = ScanConfigRegistry.engineConfigs;
      if (engines != null)
      {
        if (engines.size() > 0)
        {
          ScanEngineConfig engine = engines.get(0);
          this.worker.service.regScanEngine(engine.scanType, engine.engineClass, this.worker.callback.makeScanResultCallback(ScanType.SCAN_MA));
        }
        if (this.switchScanMoon)
          for (int i = 1; i < engines.size(); i++)
          {
            ScanEngineConfig engine = engines.get(i);
            if (engine != null)
              this.worker.service.regScanEngine(engine.scanType, engine.engineClass, null);
          }
      }
    }
  }
}
