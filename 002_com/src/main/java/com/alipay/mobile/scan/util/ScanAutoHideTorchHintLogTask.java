/*
 * Logs a parameterless behaviour event for the torch hint being hidden automatically. It shares
 * its seed, app ID and product with the show-hint event, so only the case ID tells the two apart.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanAutoHideTorchHintLogTask
  implements Runnable
{
  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("android-scan-auto-hide-torch-hint");
    localBehavor.setSeedID("scan.ssasns");
    localBehavor.setAppID("10000007");
    localBehavor.setBehaviourPro("Scan");
    LoggerFactory.getBehavorLogger().event("openPage", localBehavor);
  }
}
