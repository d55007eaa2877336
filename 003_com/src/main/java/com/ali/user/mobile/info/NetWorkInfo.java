/*
 * Classifies the device's active network connection, and also reports Wi-Fi connection details and
 * a local IP address. getNetworkType asks ConnectivityManager for the active network, maps Wi-Fi
 * directly and passes mobile subtypes through getMobileNetworkClass; getNetType then turns that
 * class into a short label. One shared instance, built by getInstance from the first context it
 * receives, holds the WifiManager used by the Wi-Fi getters. getNetworkType and getNetType use the
 * context passed to each call.
 */
package com.ali.user.mobile.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.ali.user.mobile.log.AliUserLog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

/**
 * Network Information Collector
 */

public final class NetWorkInfo {
    private static NetWorkInfo instance;
    public static final int NETWORK_TYPE_2G = 1;
    public static final int NETWORK_TYPE_3G = 2;
    public static final int NETWORK_TYPE_4G = 4;
    /**
     * These three hold platform subtype numbers, the same as the EHRPD, HSPAP and LTE cases below,
     * whereas getNetworkType returns class codes such as NETWORK_TYPE_4G.
     */
    public static final int NETWORK_TYPE_EHRPD = 14;
    public static final int NETWORK_TYPE_HSPAP = 15;
    public static final int NETWORK_TYPE_INVALID = 0;
    public static final int NETWORK_TYPE_LTE = 13;
    public static final int NETWORK_TYPE_WIFI = 3;
    private final WifiManager wifiManager;

    private NetWorkInfo(Context context) {
        wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    public static NetWorkInfo getInstance(Context context) {
        synchronized (NetWorkInfo.class) {
            if (instance == null) {
                instance = new NetWorkInfo(context);
            }
        }
        return instance;
    }

    public static int getMobileNetworkClass(NetworkInfo networkInfo) {
        return networkInfo == null ? 0 : getMobileNetworkClass(networkInfo.getSubtype());
    }

    /**
     * Groups TelephonyManager subtype numbers into generations. For example, subtype 13 returns
     * NETWORK_TYPE_4G (4) and 8 returns NETWORK_TYPE_3G (2). Any number not listed, such as 20,
     * falls through to NETWORK_TYPE_INVALID (0).
     */
    public static int getMobileNetworkClass(int subtype) {
        switch (subtype) {
            case 1:
                // GPRS
            case 2:
                // EDGE
            case 4:
                // CDMA
            case 7:
                // 1xRTT
            case 11:
                // IDEN
                return NETWORK_TYPE_2G;
            case 3:
                // UMTS
            case 5:
                // EVDO_0
            case 6:
                // EVDO_A
            case 8:
                // HSDPA
            case 9:
                // HSUPA
            case 10:
                // HSPA
            case 12:
                // EVDO_B
            case 14:
                // EHRPD
            case 15:
                // HSPAP
                return NETWORK_TYPE_3G;
            case 13:
                // LTE
                return NETWORK_TYPE_4G;
            case 0:
                // UNKNOWN
            default:
                return NETWORK_TYPE_INVALID;
        }
    }

    /**
     * A connected LTE mobile network gives class 4 and the label "4g", while no active connection
     * gives 0 and an empty string.
     */
    public final String getNetType(Context context) {
        switch (getNetworkType(context)) {
            case NETWORK_TYPE_2G:
                return "2g";
            case NETWORK_TYPE_3G:
                return "3g";
            case NETWORK_TYPE_4G:
                return "4g";
            case NETWORK_TYPE_WIFI:
                return "wifi";
            default:
                return "";
        }
    }

    public final int getNetworkType(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only a connected active network is classified. A missing or disconnected network, or any
        // type other than Wi-Fi or mobile, returns NETWORK_TYPE_INVALID.
        if (networkInfo != null) {
            if (networkInfo.isConnected()) {
                int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_WIFI) {
                    return NETWORK_TYPE_WIFI;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    return getMobileNetworkClass(networkInfo);
                }
            }
        }
        return NETWORK_TYPE_INVALID;
    }

    public final void init(Context context) {
    }

    /**
     * Walks every interface and its addresses in enumeration order and returns the first
     * non-loopback address as text, which may be an IPv6 address. It returns null when none is
     * found or when an exception occurs, for example when getNetworkInterfaces returns null
     * because the system lists no interfaces.
     */
    public final String getIPAddress() {
        try {
            Enumeration<NetworkInterface> enNetI =
                    NetworkInterface.getNetworkInterfaces();
            while (enNetI.hasMoreElements()) {
                NetworkInterface netI = enNetI.nextElement();
                Enumeration<InetAddress> enumIpAddr = netI.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
            AliUserLog.e("WifiPreference IpAddress", ex.toString());
        }
        return null;
    }

    public final String getActive() {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // "true" only when Wi-Fi is enabled and the current connection has a non-zero IPv4
        // address; a null connection info counts as address 0 and gives "false".
        return String.valueOf(wifiManager.isWifiEnabled() && (wifiInfo == null ? 0 : wifiInfo.getIpAddress()) != 0);
    }

    public final String getBssid() {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            return "";
        }
        return info.getBSSID();
    }

    public final String getSsid() {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            return "";
        }
        return info.getSSID();
    }

    public final String getWifiMac() {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            return "";
        }
        return info.getMacAddress();
    }

    public final String getWifiNodeName() {
        WifiInfo info = wifiManager.getConnectionInfo();
        if (info == null) {
            return "";
        }
        return info.getSSID();
    }
}
