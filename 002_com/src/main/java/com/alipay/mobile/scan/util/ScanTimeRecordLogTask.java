/*
 * Logs the timings of one successful scan. The three durations become parameters one to three as
 * decimal text, and the string goes into the extension map under "text". The constructor takes
 * them in the same order, so ScanTimeRecordLogTask(120, 80, 200, s) sends "120", "80" and "200".
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanTimeRecordLogTask implements Runnable
{
  final long scanTime;
  final long decodeTime;
  final long totalTime;
  final String text;

  public ScanTimeRecordLogTask(long paramLong1, long paramLong2, long paramLong3, String paramString)
  {
    this.scanTime = paramLong1;
    this.decodeTime = paramLong2;
    this.totalTime = paramLong3;
    this.text = paramString;
  }

  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("android-scan-time-record");
    localBehavor.setSeedID("scan.str.success");
    localBehavor.setAppID("10000007");
    localBehavor.setBehaviourPro("Scan");
    localBehavor.setParam1(String.valueOf(this.scanTime));
    localBehavor.setParam2(String.valueOf(this.decodeTime));
    localBehavor.setParam3(String.valueOf(this.totalTime));
    localBehavor.addExtParam("text", this.text);
    LoggerFactory.getBehavorLogger().event("event", localBehavor);
  }
}
