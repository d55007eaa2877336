/*
 * Sorts the device once, when the class is first loaded, into a performance level and a
 * minimum-capability flag, using its CPU core count and total memory. Callers read the results as
 * static fields.
 */
package com.alipay.android.phone.falcon.util;

import android.content.Context;

import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.mobile.common.logging.api.DeviceHWInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class ConfigUtil
{
  public static String TAG = ConfigUtil.class.getSimpleName();
  
  public static boolean isdeviceOk = false;
  
  /**
   * Stays 1 when the check throws before a tier is chosen.
   */
  public static int level = 1;

  static
  {
    try
    {
      LogUtil.logInfo(TAG, "BeautyRender Configutil isDeviceValid");
      Context baseContext = LauncherApplicationAgent.getInstance().getBaseContext();
      int numberOfCPUCores = DeviceHWInfo.getNumberOfCPUCores();
      // total memory in GB
      double totalMemory = DeviceHWInfo.getTotalMemory(baseContext) / 1024.0F / 1024.0F / 1024.0F;
      LogUtil.logInfo(TAG, "BeautyRender Configutil cores,mem:" + numberOfCPUCores + "," + totalMemory);
      // With 8 cores and 3 GB the level is 3; with 4 cores and 2 GB it is 2; with 4 cores and 1.5
      // GB it is 1, but the device still passes the capability check.
      if ((numberOfCPUCores >= 6) && (totalMemory >= 2.5D))
      {
        level = 3;
      }
      else if ((numberOfCPUCores >= 4) && (totalMemory >= 2.0D))
      {
        level = 2;
      }
      else
      {
        level = 1;
      }
      isdeviceOk = (numberOfCPUCores >= 4) && (totalMemory >= 1.2D);
    }
    catch (Exception e)
    {
      isdeviceOk = false;
    }
  }
}
