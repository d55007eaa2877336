package com.alipay.mobile.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reads the kind of the active network connection.
 */
public class ConnectionUtil {

    /**
     * The subtype of the active network: on a mobile network one of the TelephonyManager
     * NETWORK_TYPE_ values (1 to 6 are the slow ones, GPRS to EVDO_A), 0 on Wi-Fi and other
     * networks, and -1 when there is no active network.
     */
    public static int getConnType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return -1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return info.getSubtype();
        }
        return 0;
    }
}
