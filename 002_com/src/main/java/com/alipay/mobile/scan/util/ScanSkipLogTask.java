/*
 * Logs a scan-skip event holding the elapsed time and the scanned URL, but only when the URL is
 * non-null; a null URL makes run() do nothing. The time goes first as decimal text, so 1500 is
 * sent as "1500", and the URL goes second.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanSkipLogTask
  implements Runnable
{
  final String scanUrl;
  final long elapsedTime;

  public ScanSkipLogTask(String paramString, long paramLong)
  {
    this.scanUrl = paramString;
    this.elapsedTime = paramLong;
  }

  public final void run()
  {
    if (this.scanUrl != null)
    {
      Behavor localBehavor = new Behavor();
      localBehavor.setUserCaseID("UC-SCANAPP-150617-02");
      localBehavor.setSeedID("scanskip");
      localBehavor.setAppID("10000007");
      localBehavor.setParam1(String.valueOf(this.elapsedTime));
      localBehavor.setParam2(this.scanUrl);
      localBehavor.setBehaviourPro("Scan");
      LoggerFactory.getBehavorLogger().event("openPage", localBehavor);
    }
  }
}
