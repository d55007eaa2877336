// Stand-in for the Wi-Fi scan monitor of a phone maker's location SDK (outside SDK). It asks
// Android's WifiManager for scans. Only the members the project calls.
package com.xiaomi.metoknlp.devicediscover;

import android.content.Context;
import android.net.wifi.WifiManager;

class WifiCampStatistics {
    private final Context context;
    private StatisticsCollector listener;
    private boolean started;

    WifiCampStatistics(Context context) {
        this.context = context;
    }

    void start() {
        this.started = true;
    }

    void stop() {
        this.started = false;
    }

    void setListener(StatisticsCollector listener) {
        this.listener = listener;
    }

    void clearListener() {
        this.listener = null;
    }

    /** Asks for a Wi-Fi scan at once, while started. */
    void scanNow() {
        if (!this.started) {
            return;
        }
        WifiManager wifi = (WifiManager) this.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifi != null) {
            wifi.startScan();
        }
    }
}
