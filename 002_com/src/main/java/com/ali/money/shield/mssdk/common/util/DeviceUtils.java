/*
 * Reads device and app facts from Android system services: this app's version name, the telephony
 * device id, and the current Wi-Fi SSID and BSSID. Every getter swallows failures and returns
 * null, so callers must handle null. Only the version name is cached, in a static field shared by
 * all callers.
 */
package com.ali.money.shield.mssdk.common.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceUtils {
    /**
     * Stays null until a lookup yields a non-empty name, since an empty value is treated as not
     * cached.
     */
    private static String cachedVersionName = null;

    public static String getVersionName(Context context) {
        // A failed lookup leaves the cache null and returns null, and the next call tries again.
        if (TextUtils.isEmpty(cachedVersionName)) {
            PackageManager pm = context.getPackageManager();
            try {
                cachedVersionName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedVersionName;
    }

    /**
     * getDeviceId needs the phone-state permission. A SecurityException or any other exception is
     * caught and gives null, as do a missing service and an empty id.
     */
    public static String getImei(Context context) {
        String imei = null;
        try {
            final TelephonyManager telephony = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            if (telephony != null) {
                imei = telephony.getDeviceId();
                if (imei == null || imei.length() == 0) {
                    return null;
                }
            }
        } catch (final Exception e) {
        }
        return imei;
    }

    /**
     * Returns the SSID as WifiInfo reports it, or null when the service or connection info is
     * missing or a call throws.
     */
    public static String getWifiSSID(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            if (wifiManager != null) {
                WifiInfo wifiInfo =  wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    return  wifiInfo.getSSID();
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * 获取当前 wifi 的 BSSID（接入点 mac 地址）
     */


    public static String getWifiBSSID(Context context) {
        // Returns null in the same failure cases as getWifiSSID.
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
              WifiInfo wifiInfo =  wifiManager.getConnectionInfo();
              if (wifiInfo != null) {
                  return wifiInfo.getBSSID();
              }
            }
        } catch (Exception e) {

        }
        return null;
    }

}
