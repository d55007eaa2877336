package com.alipay.android.phone.mobilecommon.multimediabiz.biz.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network checks of the multimedia module: whether there is a usable network, and whether it is
 * Wi-Fi (downloads that cost the user data ask first).
 */
public class CommonUtils {
    private static final String TAG = "CommonUtils";

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager == null ? null : manager.getActiveNetworkInfo();
        } catch (Exception e) {
            Logger.E(TAG, "getActiveNetworkInfo error", e, new Object[0]);
            return null;
        }
    }

    /** True when the active network is available. */
    public static boolean isActiveNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isAvailable();
    }

    /** True when the application's active network is Wi-Fi and connected. */
    public static boolean isWifiNetwork() {
        NetworkInfo info = getActiveNetworkInfo(AppUtils.getApplicationContext());
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected();
    }
}
