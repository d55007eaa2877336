/*
 * Schedules post-payment reporting of location and Wi-Fi state on BackgroundExecutor, ignoring a
 * null page info. It also builds the compact Wi-Fi scan string that WifiReportTask logs. It holds
 * the default location cache interval that LocationReportTask falls back to.
 */
package com.alipay.mobile.onsitepay9.biz;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.android.phone.androidannotations.utils.PermissionUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public final class PaySuccessReporter {
    /**
     * Milliseconds; LocationReportTask uses it when the config value is empty or unparsable.
     */
    static long defaultLocationIntervalMs = 30000;

    public static void reportLocation(Context context, PaySuccessPageInfo info) {
        if (info != null) {
            BackgroundExecutor.execute(new LocationReportTask(context, info));
        }
    }

    /**
     * Returns null when coarse-location permission is still needed, the check throws, Wi-Fi is off
     * or unavailable, no scan results exist, or building the string throws.
     */
    static String collectWifiScanInfo(Context context) {
        try {
            String[] needCheckPermissions = PermissionUtils.getNeedCheckPermissions(context, new String[]{"android.permission.ACCESS_COARSE_LOCATION"});
            if (needCheckPermissions != null && needCheckPermissions.length > 0) {
                LoggerFactory.getTraceLogger().debug("LocationReporter", "permission not granted.");
                return null;
            }
        } catch (Exception e2) {
            LoggerFactory.getTraceLogger().error("LocationReporter", "check permission exception", e2);
            return null;
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService("wifi");
        if (wifiManager == null || !wifiManager.isWifiEnabled()) {
            return null;
        }
        try {
            List<ScanResult> scanResultList = wifiManager.getScanResults();
            if (scanResultList == null || scanResultList.isEmpty()) {
                return null;
            }
            int count;
            // At most the first 10 results are kept; with 14 results, 10 entries joined by 9 '|'
            // separators are returned.
            if (scanResultList.size() > 10) {
                count = 10;
            } else {
                count = scanResultList.size();
            }
            StringBuilder wifiSb = new StringBuilder();
            WifiInfo wifi = wifiManager.getConnectionInfo();
            for (int i = 0; i < count; i++) {
                ScanResult item = scanResultList.get(i);
                // Each entry is base64(SSID)#BSSID#level#connected; encoding the SSID keeps any
                // '#' or '|' in a network name from breaking the separators.
                wifiSb.append(Base64.encodeToString(item.SSID.getBytes(), 2)).append("#");
                wifiSb.append(item.BSSID + "#").append(item.level + "#");
                // An entry is marked true only when its BSSID equals the connected network's
                // non-empty BSSID.
                boolean isConnected = wifi != null && !TextUtils.isEmpty(wifi.getBSSID()) && wifi.getBSSID().equals(item.BSSID);
                wifiSb.append(isConnected);
                if (i < count - 1) {
                    wifiSb.append("|");
                }
            }
            return wifiSb.toString();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("LocationReporter", e);
            return null;
        }
    }

    public static void reportWifiState(Context context, PaySuccessPageInfo info) {
        if (info != null) {
            BackgroundExecutor.execute(new WifiReportTask(context, info));
        }
    }
}
