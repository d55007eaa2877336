package com.alipay.mobile.nebula.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Tells the kind of network the device is on: wifi, a fast (4G), middle (3G) or slow (2G) mobile
 * network, or none.
 */
public class H5NetworkUtil {

    public enum Network {
        NETWORK_NONE,
        NETWORK_WIFI,
        NETWORK_MOBILE_FAST,
        NETWORK_MOBILE_MIDDLE,
        NETWORK_MOBILE_SLOW
    }

    private static H5NetworkUtil instance;

    public static synchronized H5NetworkUtil getInstance() {
        if (instance == null) {
            instance = new H5NetworkUtil();
        }
        return instance;
    }

    /** The current network, or null when it can't be told. */
    public Network getNetworkType() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return null;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return Network.NETWORK_NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return Network.NETWORK_WIFI;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return Network.NETWORK_MOBILE_FAST;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return Network.NETWORK_MOBILE_SLOW;
            default:
                return Network.NETWORK_MOBILE_MIDDLE;
        }
    }
}
