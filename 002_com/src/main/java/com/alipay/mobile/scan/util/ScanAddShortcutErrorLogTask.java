/*
 * Logs a failed attempt to add the scan shortcut as a behaviour event. The error message given to
 * the constructor is its only variable part and is sent unchanged as the first parameter when
 * run() executes.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanAddShortcutErrorLogTask
  implements Runnable
{
  final String errorMessage;

  public ScanAddShortcutErrorLogTask(String paramString)
  {
    this.errorMessage = paramString;
  }

  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("android-scan-add-shortcut-error");
    localBehavor.setSeedID("scan.ssase");
    localBehavor.setAppID("10000007");
    localBehavor.setBehaviourPro("Scan");
    localBehavor.setParam1(this.errorMessage);
    LoggerFactory.getBehavorLogger().event("openPage", localBehavor);
  }
}
