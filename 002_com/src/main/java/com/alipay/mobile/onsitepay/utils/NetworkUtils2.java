/*
 * Classifies the current connection as "Unknown", "NotReachable", "WIFI", "2G", "3G" or "4G" using
 * the Android connectivity and telephony services. No state is kept.
 */
package com.alipay.mobile.onsitepay.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class NetworkUtils2
{
  public static String getNetworkType2(Context context)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    NetworkInfo networkInfo;
    // A failure of getActiveNetworkInfo is logged and treated as no network, which gives
    // "Unknown".
    try
    {
      networkInfo = connectivityManager.getActiveNetworkInfo();
    }
    catch (Throwable throwable)
    {
      LoggerFactory.getTraceLogger().error("NetworkUtils", "get network info exception.", throwable);
      networkInfo = null;
    }
    String networkType;
    if (networkInfo == null)
    {
      networkType = "Unknown";
    }
    else if (!networkInfo.isConnected())
    {
      networkType = "NotReachable";
    }
    else
    {
      switch (networkInfo.getType())
      {
      // Android network type 1 is Wi-Fi and 9 is Ethernet, so a wired link is also reported as
      // "WIFI".
      case 1:
      case 9:
        networkType = "WIFI";
        break;
      default:
        // Any other active network is graded by its radio type. GPRS, EDGE, CDMA, 1xRTT and iDEN
        // count as 2G. UMTS, the EVDO revisions, the HSPA variants and eHRPD count as 3G. LTE (13)
        // counts as 4G. Any other value, including unknown, falls to "NotReachable".
        switch (((TelephonyManager)context.getSystemService("phone")).getNetworkType())
        {
        case 1:
        case 2:
        case 4:
        case 7:
        case 11:
          networkType = "2G";
          break;
        case 3:
        case 5:
        case 6:
        case 8:
        case 10:
        case 12:
        case 14:
        case 15:
          networkType = "3G";
          break;
        case 13:
          networkType = "4G";
          break;
        default:
          networkType = "NotReachable";
        }
        break;
      }
    }
    return networkType;
  }
}
