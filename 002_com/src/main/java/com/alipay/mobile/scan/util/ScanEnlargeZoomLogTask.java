/*
 * Logs a zoom-enlarge behaviour event under the "event" action. The zoom level given at
 * construction is sent as the first parameter in decimal text, so 5 becomes "5".
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanEnlargeZoomLogTask
  implements Runnable
{
  final int zoomLevel;

  public ScanEnlargeZoomLogTask(int paramInt)
  {
    this.zoomLevel = paramInt;
  }

  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("android-scan-enlarge-zoom");
    localBehavor.setSeedID("scan.sez");
    localBehavor.setAppID("10000007");
    localBehavor.setBehaviourPro("Scan");
    localBehavor.setParam1(String.valueOf(this.zoomLevel));
    LoggerFactory.getBehavorLogger().event("event", localBehavor);
  }
}
