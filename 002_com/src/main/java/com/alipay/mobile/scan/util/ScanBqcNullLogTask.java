/*
 * Logs a parameterless behaviour event under the "event" action rather than "openPage". Every run
 * sends the same case ID, seed ID, app ID and product.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanBqcNullLogTask
  implements Runnable
{
  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("scan-bqc-null");
    localBehavor.setSeedID("scan.gbn");
    localBehavor.setAppID("10000007");
    localBehavor.setBehaviourPro("Scan");
    LoggerFactory.getBehavorLogger().event("event", localBehavor);
  }
}
