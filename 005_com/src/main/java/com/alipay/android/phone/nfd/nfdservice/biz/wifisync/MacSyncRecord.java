package com.alipay.android.phone.nfd.nfdservice.biz.wifisync;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.nfd.nfdservice.api.utils.SharedPreferenceHelper;

/**
 * The record of the last MAC sync, in the same "wifi_update_key" preferences as the SSID record
 * but under "mac"-prefixed keys (and lastDelMacTime). wifiTime and mobileTime are the times from
 * which the next sync is due on each network type.
 */
final class MacSyncRecord {
    String lat = "0";
    String lon = "0";
    long lastTime = 0L;
    int wifiCount = 0;
    int mobileCount = 0;
    int syncLevel = 0;
    long wifiTime = 0L;
    long mobileTime = 0L;
    long lastDelMacTime = 0L;

    /**
     * Stores the location of this sync with the current time as lastTime, and the counters, level
     * and next times as they stand.
     */
    final void saveLocation(Context context, String latitude, String longitude) {
        lat = latitude;
        lon = longitude;
        lastTime = System.currentTimeMillis();
        SharedPreferences prefs = SharedPreferenceHelper.getSharedPreferences(context, "wifi_update_key", Context.MODE_PRIVATE);
        if (prefs == null) {
            return;
        }
        prefs.edit().putString("macSyncLat", lat).putString("macSyncLon", lon).putLong("macLastTime", lastTime)
                .putInt("macWifiCount", wifiCount).putInt("macMobileCount", mobileCount).putInt("macSyncLevel", syncLevel)
                .putLong("macWifiTime", wifiTime).putLong("macMobileTime", mobileTime)
                .putLong("lastDelMacTime", lastDelMacTime).commit();
    }

    @Override
    public String toString() {
        return "MacSyncRecord{lat=" + lat + ", lon=" + lon + ", lastTime=" + lastTime + ", wifiCount=" + wifiCount
                + ", mobileCount=" + mobileCount + ", syncLevel=" + syncLevel + ", wifiTime=" + wifiTime
                + ", mobileTime=" + mobileTime + ", lastDelMacTime=" + lastDelMacTime + "}";
    }
}
