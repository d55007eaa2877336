/*
 * Logs a tab switch as one behaviour event whose first parameter is the tab name given at
 * construction. The name is sent unchanged, and every other field is fixed.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanTabSwitchLogTask
  implements Runnable
{
  final String tabName;

  public ScanTabSwitchLogTask(String paramString)
  {
    this.tabName = paramString;
  }

  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("scan-tab-switch");
    localBehavor.setSeedID("scan-config");
    localBehavor.setAppID("10000007");
    localBehavor.setParam1(tabName);
    localBehavor.setBehaviourPro("Scan");
    LoggerFactory.getBehavorLogger().event("openPage", localBehavor);
  }
}
