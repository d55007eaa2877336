/*
 * Logs how one service call performed: the name, the cost as a long and the success flag become
 * parameters one to three. The numbers and flag are turned to text by String.valueOf.
 * ScanBackgroundTasks.submitServiceRecordPerformance builds and queues it.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ScanServicePerformanceLogTask
  implements Runnable
{
  final String serviceName;
  final long costTime;
  final boolean success;

  ScanServicePerformanceLogTask(String paramString, long paramLong, boolean paramBoolean)
  {
    this.serviceName = paramString;
    this.costTime = paramLong;
    this.success = paramBoolean;
  }

  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("scan-service-record-performance");
    localBehavor.setSeedID("scan.ssrp");
    localBehavor.setAppID("10000007");
    localBehavor.setBehaviourPro("Scan");
    localBehavor.setParam1(this.serviceName);
    localBehavor.setParam2(String.valueOf(this.costTime));
    // The flag is sent as the text "true" or "false".
    localBehavor.setParam3(String.valueOf(this.success));
    LoggerFactory.getBehavorLogger().event("event", localBehavor);
  }
}
