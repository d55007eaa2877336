/*
 * Reads device network facts through Android system services: the mobile operator name, a coarse
 * connection class, and whether a network is up. Each method is static and keeps no state, looking
 * up its service from the given Context on every call. getCarrier and getNetworkType turn failures
 * into null or "unknown" rather than throwing.
 */
package com.ali.money.shield.mssdk.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {

    /**
     * Returns the operator name, or null when the telephony service is absent, when the name is
     * empty, or when any exception occurs. Mapping an empty name to null means callers need only
     * one check.
     */
    public static String getCarrier(Context context) {
        try {
            String operatername = null;
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                operatername = telephonyManager.getNetworkOperatorName();
                if (operatername != null) {
                    if (operatername.length() == 0) {
                        return null;
                    }
                }
            }
            return operatername;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns "wifi" for Wi-Fi and "2g", "3g" or "4g" for listed mobile subtypes. It returns
     * "unknown" when there is no active network or the lookup throws. A non-Wi-Fi network whose
     * subtype is 0 falls to the default branch and returns its subtype name.
     */
    public static String getNetworkType(Context context) {
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo == null) {
                return "unknown";
            }
            // Subtypes below are TelephonyManager network-type codes, and 13 (LTE) is the only one
            // mapped to "4g". Codes not listed return the platform's subtype name.
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return "wifi";
            }
            switch (networkInfo.getSubtype()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    return "2g";
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    return "3g";
                case 13:
                    return "4g";
                default:
                    return networkInfo.getSubtypeName();
            }
        } catch (Throwable e) {
            LogUtil.error("NetworkUtil", "getNetworkType error.");
            return "unknown";
        }
    }

    /**
     * Returns false when the connectivity service or an active network is missing. It returns true
     * only when the active network reports isConnected and its state is also CONNECTED.
     */
    public static boolean isNetWorkConnect(Context context) {
        boolean z = false;
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                z = info.getState() == NetworkInfo.State.CONNECTED;
            }
        }
        return z;
    }
}
