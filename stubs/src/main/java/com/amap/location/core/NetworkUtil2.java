// Stand-in for the map SDK's network helper (com.amap.location.core, outside SDK, not served by any
// public registry). Only the members the project calls: the active network's type as
// ConnectivityManager names it (1 is Wi-Fi), or -1 when none is connected or it can't be read.
package com.amap.location.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil2 {

    public static int getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                return info.getType();
            }
        } catch (Throwable t) {
            ErrorReporter2.report(t, "NetworkUtil2", "getNetworkType");
        }
        return -1;
    }
}
