package com.alipay.mobile.onsitepayservice.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Whether the device has a network connection now.
 */
public class NetworkChecker {
    private static NetworkInfo getActiveNetwork() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * Whether some network is up and connected.
     */
    public static boolean isConnected() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isConnected();
    }

    /**
     * Whether some network is available (connected or connecting).
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo info = getActiveNetwork();
        return info != null && info.isAvailable();
    }
}
