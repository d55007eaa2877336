/*
 * Logs one scan-service behaviour event whose first parameter is the service name given at
 * construction. ScanBackgroundTasks.submitServiceTask creates it and queues it on
 * BackgroundExecutor, which keeps the logging call off the caller's thread.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ScanServiceLogTask
  implements Runnable
{
  final String serviceName;

  ScanServiceLogTask(String paramString)
  {
    this.serviceName = paramString;
  }

  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("android-scan-service");
    localBehavor.setSeedID("scan.ss");
    localBehavor.setAppID("10000007");
    localBehavor.setBehaviourPro("Scan");
    localBehavor.setParam1(this.serviceName);
    LoggerFactory.getBehavorLogger().event("openPage", localBehavor);
  }
}
