/*
 * Logs device details and a duration as one behaviour event. Three strings become parameters one
 * to three, and the long goes into the extension map as text under the key "ant".
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

final class ScanDeviceInfoLogTask
  implements Runnable
{
  final String deviceModel;
  final String systemName;
  final String osVersion;
  final long elapsed;

  /**
   * The second argument is stored as osVersion and the third as systemName, and run() sends
   * osVersion as parameter two. Parameter positions therefore follow constructor argument
   * positions.
   */
  ScanDeviceInfoLogTask(String paramString1, String paramString2, String paramString3, long paramLong)
  {
    this.deviceModel = paramString1;
    this.osVersion = paramString2;
    this.systemName = paramString3;
    this.elapsed = paramLong;
  }

  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setUserCaseID("android-scan-device-info");
    localBehavor.setSeedID("scan.asdi");
    localBehavor.setAppID("10000007");
    localBehavor.setParam1(this.deviceModel);
    localBehavor.setParam2(this.osVersion);
    localBehavor.setParam3(this.systemName);
    localBehavor.addExtParam("ant", String.valueOf(this.elapsed));
    localBehavor.setBehaviourPro("Scan");
    LoggerFactory.getBehavorLogger().event("openPage", localBehavor);
  }
}
