package com.alipay.android.phone.nfd.nfdservice.biz.wifisync;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.android.phone.nfd.nfdservice.api.utils.SharedPreferenceHelper;

/**
 * The record of the last SSID sync: where and when it ran, and the day's request counters. It
 * lives in the "wifi_update_key" preferences under the plain keys.
 */
final class WifiSyncRecord {
    String lat = "0";
    String lon = "0";
    long lastTime = 0L;
    long syncDistance = 0L;
    int wifiCount = 0;
    int mobileCount = 0;
    int syncLevel = 0;

    /**
     * Stores the location of this sync with the current time as lastTime, and the counters and
     * level as they stand.
     */
    final void saveLocation(Context context, String latitude, String longitude) {
        lat = latitude;
        lon = longitude;
        lastTime = System.currentTimeMillis();
        SharedPreferences prefs = SharedPreferenceHelper.getSharedPreferences(context, "wifi_update_key", Context.MODE_PRIVATE);
        if (prefs == null) {
            return;
        }
        prefs.edit().putString("lat", lat).putString("lon", lon).putLong("lastTime", lastTime)
                .putLong("syncDistance", syncDistance).putInt("wifiCount", wifiCount)
                .putInt("mobileCount", mobileCount).putInt("syncLevel", syncLevel).commit();
    }

    @Override
    public String toString() {
        return "WifiSyncRecord{lat=" + lat + ", lon=" + lon + ", lastTime=" + lastTime + ", syncDistance=" + syncDistance
                + ", wifiCount=" + wifiCount + ", mobileCount=" + mobileCount + ", syncLevel=" + syncLevel + "}";
    }
}
