/*
 * Logs that the device cannot add the scan shortcut, as a fixed event with no parameters.
 * ScanShortCutHelper.isPhoneSupportShortCut2 queues it whenever its support check ends with false.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ScanAddShortcutNotSupportLogTask
  implements Runnable
{
  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("android-scan-add-shortcut-not-support");
    localBehavor.setSeedID("scan.ssasns");
    localBehavor.setAppID("10000007");
    localBehavor.setBehaviourPro("Scan");
    LoggerFactory.getBehavorLogger().event("openPage", localBehavor);
  }
}
