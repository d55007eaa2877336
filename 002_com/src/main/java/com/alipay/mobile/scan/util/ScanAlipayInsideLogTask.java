/*
 * Logs one scan-page behaviour event with three caller-supplied strings. They are stored at
 * construction and sent in order as parameters one to three when run() executes. Nothing is
 * checked or converted, so the values reach the logger exactly as passed.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanAlipayInsideLogTask
  implements Runnable
{
  final String source;
  final String target;
  final String extra;

  public ScanAlipayInsideLogTask(String paramString1, String paramString2, String paramString3)
  {
    this.source = paramString1;
    this.target = paramString2;
    this.extra = paramString3;
  }

  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("android-scan-alipay-inside");
    localBehavor.setSeedID("scan.ssai");
    localBehavor.setAppID("10000007");
    localBehavor.setBehaviourPro("Scan");
    localBehavor.setParam1(this.source);
    localBehavor.setParam2(this.target);
    localBehavor.setParam3(this.extra);
    LoggerFactory.getBehavorLogger().event("openPage", localBehavor);
  }
}
