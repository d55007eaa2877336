/*
 * Logs a shortcut-added behaviour event. It carries no parameters, so every run sends an identical
 * event with the same case, seed and app IDs.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanAddShortcutLogTask
  implements Runnable
{
  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("android-scan-add-shortcut");
    localBehavor.setSeedID("scan.ssas");
    localBehavor.setAppID("10000007");
    localBehavor.setBehaviourPro("Scan");
    LoggerFactory.getBehavorLogger().event("openPage", localBehavor);
  }
}
