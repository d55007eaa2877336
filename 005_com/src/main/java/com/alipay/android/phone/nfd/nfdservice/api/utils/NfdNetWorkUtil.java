/*
 * Reads the current Wi-Fi and mobile connection state from the platform's Wi-Fi and connectivity
 * services, and reads or toggles mobile data through methods looked up by name with reflection.
 * The connectivity checks catch exceptions and answer false, but the SSID and BSSID getters do not
 * catch. removeDoubleQuotes and convertToQuotedString convert between the quoted SSID form and the
 * bare name.
 */
package com.alipay.android.phone.nfd.nfdservice.api.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Method;

public class NfdNetWorkUtil {

    private static final String TAG = NfdNetWorkUtil.class.getSimpleName();

    /**
     * Wraps the text in double quotes with no escaping; a null argument gives the word null inside
     * quotes.
     */
    public static String convertToQuotedString(String string) {
        return '"' + string + '"';
    }

    /**
     * Returns the access point's BSSID, not the device's own address; it returns an empty string
     * only when getConnectionInfo gives no info.
     */
    public static String getCurDeviceMac(Context context) {
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            return wifiInfo.getBSSID();
        } else {
            return "";
        }
    }

    public static String getCurDeviceSsid(Context context) {
        String ssid;
        WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo != null) {
            ssid = wifiInfo.getSSID();
            // Strips the surrounding quotes from the SSID, so a network reported as "Cafe" becomes
            // Cafe.
            ssid = removeDoubleQuotes(ssid);
        } else {
            ssid = "";
        }
        return ssid;
    }

    public static boolean isDataConnEnable(Context context) {
        boolean isMobileDataEnabled = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // The method is looked up on the concrete class of the service object; if the lookup
            // or the invocation fails, the catch leaves the result false.
            Method getMobileDataEnabledMethod = connectivityManager.getClass().getDeclaredMethod("getMobileDataEnabled");
            isMobileDataEnabled = (Boolean) getMobileDataEnabledMethod.invoke(connectivityManager);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "isDataConnEnable fail ", e);
        }
        return isMobileDataEnabled;
    }

    public static boolean isMobileNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // All three checks must pass; a mobile network that is available but not connected
            // gives false.
            if (mobile != null && mobile.isConnected() && mobile.isAvailable()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "isMobileNetworkConnected", e);
            return false;
        }
    }

    public static boolean isWifiConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Checks the Wi-Fi network itself, whether or not it is the active one, unlike
            // isWifiActiveNetwork in CommonUtils.
            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected() && wifiNetworkInfo.isAvailable()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "isWifiConnected", e);
            return false;
        }
    }

    public static boolean isWifiEnable(Context context) {
        try {
            WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return false;
            }
            return wifiManager.isWifiEnabled();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "isWifiEnable", e);
            return false;
        }
    }

    public static String removeDoubleQuotes(String string) {
        if (!TextUtils.isEmpty(string)) {
            int length = string.length();
            // Quotes are removed only when both ends have one and the length is over 1: quoted ab
            // gives ab, while a single quote character or ab with a quote only at the start is
            // returned unchanged.
            if ((length > 1) && (string.charAt(0) == '"') && (string.charAt(length - 1) == '"')) {
                return string.substring(1, length - 1);
            }
        }

        return string;
    }

    public static boolean setDataConnState(Context context, boolean enable) {
        // Starts true and turns false only if reflection throws, so true means the call returned,
        // not that the data state changed.
        boolean result = true;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Method setMobileDataEnabledMethod = connectivityManager.getClass().getDeclaredMethod("setMobileDataEnabled", boolean.class);
            setMobileDataEnabledMethod.invoke(connectivityManager, enable);
        } catch (Exception e) {
            // The cause is logged because invoke wraps exceptions thrown inside the target method
            // in InvocationTargetException.
            LoggerFactory.getTraceLogger().error(TAG, "setDataConnState fail ", e.getCause());
            result = false;
        }
        return result;
    }
}
