/*
 * Wraps a permission check and boolean protection flags stored through KGB. Each method logs its
 * result and turns an exception into a fallback value instead of throwing. The PROTECT_ constants
 * hold key strings of the kind getProtectState and setProtectState take as paramString.
 */
package com.ali.money.shield.mssdk.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ali.money.shield.mssdk.common.util.KGB;
import com.ali.money.shield.mssdk.common.util.LogUtil;

public class ProtectStateUtil
{
  public static final String PROTECT_APP_INSTALL_LIST = "protectAppInstallList";
  public static final String PROTECT_APP_INSTALL_LISTENER = "protectAppInstallListener";
  public static final String PROTECT_APP_UNINSTALL_LISTENER = "protectAppUninstallListener";
  public static final String PROTECT_MAIN = "protectMain";
  public static final String PROTECT_VIRUS_PUSH = "protectVirusPush";

  /**
   * Checks the named permission against the context's own package name, not against another app.
   */
  public static boolean checkPermisson(Context paramContext, String paramString)
  {
    boolean bool = false;
    try
    {
      // Only an explicit grant returns true.
      if (paramContext.getPackageManager().checkPermission(paramString, paramContext.getPackageName()) == PackageManager.PERMISSION_GRANTED)
        bool = true;
    }
    catch (Exception localException)
    {
      // a failed lookup counts as not granted
    }
    LogUtil.info("MSSDK", "checkPermisson " + paramString + "=====>" + bool);
    return bool;
  }

  /**
   * KGB.getKGBConfigBoolean receives paramBoolean as its default; if the call throws, bool still
   * holds paramBoolean, so the caller gets a value either way.
   */
  public static boolean getProtectState(Context paramContext, String paramString, boolean paramBoolean)
  {
    boolean bool = paramBoolean;
    try
    {
      bool = KGB.getKGBConfigBoolean(paramContext, paramString, paramBoolean);
    }
    catch (Exception localException)
    {
      LogUtil.error("MSSDK", "ProtectStateUtil getProtectState : " + localException.getMessage());
    }
    LogUtil.info("MSSDK", "getProtectState " + paramString + "=====>" + bool);
	return bool;
  }

  /**
   * Returns true when the write call completes without throwing and false otherwise; the log line
   * reports the requested value, not a value read back.
   */
  public static boolean setProtectState(Context paramContext, String paramString, boolean paramBoolean)
  {
    boolean bool = false;
    try
    {
      KGB.setKGBConfigBoolean(paramContext, paramString, paramBoolean);
      bool = true;
    }
    catch (Exception localException)
      {
      LogUtil.error("MSSDK", "ProtectStateUtil setProtectState : key = " + paramString + localException.getMessage());
      }
    LogUtil.info("MSSDK", "setProtectState " + paramString + "===>" + paramBoolean + (bool ? " success" : " failed"));
	return bool;
  }
}
