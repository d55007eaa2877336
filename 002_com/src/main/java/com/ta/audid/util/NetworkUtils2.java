/*
 * Reports whether the device has a connected network. It returns false only when the network-state
 * permission is granted and the active network is absent or not connected. In every other case it
 * assumes a connection and returns true: a null context, a missing ConnectivityManager, a missing
 * permission, or any exception.
 */
package com.ta.audid.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils2 {

    private static String[] DEFAULT_INFO = new String[]{"Unknown", "Unknown"};

    /**
     * 无法判断时默认返回true
     */
    public static boolean isConnectInternet(final Context context) {
        if (context != null) {
            try {
                ConnectivityManager mgr = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (mgr != null) {
                    // The permission is checked first because getActiveNetworkInfo needs
                    // ACCESS_NETWORK_STATE.
                    if (context.getPackageManager().checkPermission(
                            "android.permission.ACCESS_NETWORK_STATE",
                            context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                        NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
                        if (networkInfo != null) {
                            return networkInfo.isConnected();
                        } else {
                            return false;
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return true;
    }

}
