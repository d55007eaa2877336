/*
 * Answers device-state questions: which network is active, whether a timestamp falls on the
 * current local day, and whether the screen is on. It can also disable a component of the app.
 * Each method is static and stands alone. The two no-argument network checks read the Application
 * held by ContextUtils, so they return false until ContextUtils.setApplication has stored one; the
 * other methods take a Context from the caller. Where a method catches an error, it logs the error
 * to the trace logger and returns a fixed fallback instead of throwing.
 */
package com.alipay.android.phone.nfd.nfdservice.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.PowerManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.text.SimpleDateFormat;

public final class CommonUtils
{
  private static final String TAG = CommonUtils.class.getSimpleName();
  
  /** Returns 2 for Wi-Fi, 1 for mobile data and 0 otherwise. */
  public static int getNetWorkType(Context paramContext)
  {
    ConnectivityManager localConnectivityManager = (ConnectivityManager)paramContext.getSystemService("connectivity");
    // getActiveNetworkInfo returns null when no network is active, and a null value falls through
    // both type checks to 0.
    NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
    if ((localNetworkInfo != null) && 
      (localNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI)) {
      return 2;
    }
    if ((localNetworkInfo != null) && (localNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE)) {
      return 1;
    }
    return 0;
  }
  
  public static boolean isActiveNetwork()
  {
    // Without a stored Application there is no way to reach ConnectivityManager, so the method
    // reports that no network is active.
    if (ContextUtils.getApplication() == null) {
      return false;
    }
    ConnectivityManager localConnectivityManager = (ConnectivityManager)ContextUtils.getApplication().getSystemService("connectivity");
    if (localConnectivityManager != null)
    {
      NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
      if ((localNetworkInfo != null) && (localNetworkInfo.isAvailable())) {
        return true;
      }
    }
    return false;
  }
  
  public static boolean isInToday(long paramLong)
  {
    try
    {
      long l = System.currentTimeMillis();
      // Both instants are formatted in the device's default time zone, so only the local calendar
      // date is compared; for example, 23:59 yesterday and 00:01 today give different strings and
      // the method returns false.
      SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String str1 = localSimpleDateFormat.format(Long.valueOf(paramLong));
      String str2 = localSimpleDateFormat.format(Long.valueOf(l));
      return str2.equals(str1);
    }
    catch (Exception localException)
    {
      LoggerFactory.getTraceLogger().error(TAG, "isInToday error", localException);
    }
    return false;
  }
  
  public static boolean isScreenOn(Context paramContext)
  {
    // Starts as true, so a null context, a missing PowerManager or a thrown exception all report
    // the screen as on; only an explicit false from isScreenOn changes the result.
    boolean bool1 = true;
    if (paramContext != null) {
      try
      {
        PowerManager localPowerManager = (PowerManager)paramContext.getSystemService("power");
        if (localPowerManager != null)
        {
          boolean bool2 = localPowerManager.isScreenOn();
          if (!bool2) {
            bool1 = false;
          }
        }
      }
      catch (Exception localException)
      {
        LoggerFactory.getTraceLogger().error(TAG, "isScreenOn error", localException);
      }
    }
    return bool1;
  }
  
  public static boolean isWifiActiveNetwork()
  {
    if (ContextUtils.getApplication() == null) {
      return false;
    }
    ConnectivityManager localConnectivityManager = (ConnectivityManager)ContextUtils.getApplication().getSystemService("connectivity");
    if (localConnectivityManager != null)
    {
      NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
      // Type 1 is the value of ConnectivityManager.TYPE_WIFI. The network must also be available
      // and connected, which is stricter than the isActiveNetwork check.
      if ((localNetworkInfo != null) && (1 == localNetworkInfo.getType()) && (localNetworkInfo.isAvailable()) && (localNetworkInfo.isConnected())) {
        return true;
      }
    }
    return false;
  }
  
  public static void setComponentDisable(Context paramContext, String paramString)
  {
    if ((paramContext == null) || (TextUtils.isEmpty(paramString))) {
      return;
    }
    try
    {
      PackageManager localPackageManager = paramContext.getPackageManager();
      // The component is resolved in the given context's own package, with paramString as its
      // class name.
      ComponentName localComponentName = new ComponentName(paramContext, paramString);
      // State 2 is COMPONENT_ENABLED_STATE_DISABLED and flag 1 is DONT_KILL_APP. The write is
      // skipped when the component is already disabled, and when it happens the app process is not
      // killed.
      if (localPackageManager.getComponentEnabledSetting(localComponentName) != 2) {
        localPackageManager.setComponentEnabledSetting(localComponentName, 2, 1);
      }
      // The state is read back after the change so the resulting value can be logged.
      int i = localPackageManager.getComponentEnabledSetting(localComponentName);
      LogUtil.w(TAG, localComponentName.getClassName() + " = " + i);
    }
    catch (Exception localException)
    {
      LoggerFactory.getTraceLogger().error(TAG, "setComponentDisable error", localException);
    }
  }
}
