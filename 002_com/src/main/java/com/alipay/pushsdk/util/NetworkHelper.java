package com.alipay.pushsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.pushsdk.util.log.LogUtil;

/**
 * Network state for the push link.
 */
public class NetworkHelper {

    /** True when a network is connected; false when it can't be told. */
    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Throwable t) {
            LogUtil.printErr(t);
            return false;
        }
    }
}
