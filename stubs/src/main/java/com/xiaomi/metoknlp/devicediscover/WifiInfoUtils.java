// Stand-in for the Wi-Fi helper of a phone maker's location SDK (outside SDK). It asks Android's
// WifiManager. Only the members the project calls.
package com.xiaomi.metoknlp.devicediscover;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

class WifiInfoUtils {
    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    private static String ip(int address) {
        return (address & 0xff) + "." + ((address >> 8) & 0xff) + "." + ((address >> 16) & 0xff) + "." + ((address >> 24) & 0xff);
    }

    static String getWifiMacAddress(Context context) {
        WifiManager wifi = wifi(context);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    /** Field 1 is the access point's BSSID, field 2 its SSID; others are null. */
    static String getWifiField(Context context, int field) {
        WifiManager wifi = wifi(context);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        if (info == null) {
            return null;
        }
        return field == 1 ? info.getBSSID() : field == 2 ? info.getSSID() : null;
    }

    /** The DHCP server's address, or null. */
    static String getServerAddress(Context context) {
        WifiManager wifi = wifi(context);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        return dhcp == null || dhcp.serverAddress == 0 ? null : ip(dhcp.serverAddress);
    }

    /** The gateway's address, or null. */
    static String getGatewayIp(Context context) {
        WifiManager wifi = wifi(context);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        return dhcp == null || dhcp.gateway == 0 ? null : ip(dhcp.gateway);
    }
}
