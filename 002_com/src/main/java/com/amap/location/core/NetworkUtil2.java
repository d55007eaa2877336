package com.amap.location.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The kind of network the device is on: 0 none (or not known), 1 Wi-Fi, 2 any other connected
 * network. The collectors only run on 1.
 */
public final class NetworkUtil2 {

    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return 0;
            }
            return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable, "nu", "gnt");
            return 0;
        }
    }
}
