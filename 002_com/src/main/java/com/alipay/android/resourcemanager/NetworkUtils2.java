/*
 * Turns the device's current connection into an integer code: 5 for usable Wi-Fi, 1 for Wi-Fi
 * whose extra info looks unusable, and 2, 3 or 4 for mobile subtypes. These are the same codes
 * getNetworkTypeByName returns for "wifi", "2g", "3g" and "4g". getNetworkType reads the active
 * NetworkInfo through the launcher's application context and asks isInvalidWifi about Wi-Fi
 * connections. getNetworkTypeByName maps a configured name to the same codes without querying the
 * system.
 */
package com.alipay.android.resourcemanager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public final class NetworkUtils2 {
    public static int getNetworkType() {
        // 2 is the fallback: it is returned when the network-state permission is denied, when
        // there is no active or available network, and for connection types other than Wi-Fi and
        // mobile.
        int type = 2;

        Context context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_DENIED) {// permission not granted
            return type;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if ((networkInfo != null) && (networkInfo.isAvailable())) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                if (isInvalidWifi(networkInfo)) {
                    type = 1;
                } else {
                    type = 5;
                }
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String typeName = networkInfo.getSubtypeName();
                // Subtypes are grouped into 2, 3 or 4 by numeric value. Any value not listed falls
                // to the default branch, which still gives 3 when the subtype name equals
                // TD-SCDMA, WCDMA or CDMA2000 ignoring case, and 2 otherwise.
                switch (networkInfo.getSubtype()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        type = 2;
                        break;

                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        type = 3;
                        break;

                    case 13:
                        type = 4;
                        break;

                    default:
                        if ("TD-SCDMA".equalsIgnoreCase(typeName) || "WCDMA".equalsIgnoreCase(typeName) || "CDMA2000".equalsIgnoreCase(typeName)) {
                            type = 3;
                        } else {
                            type = 2;
                        }
                        break;
                }
            }
        }
        return type;
    }

    public static int getNetworkTypeByName(String name) {
        // Empty and unrecognized names both yield 5, the same code as "wifi", so a missing name is
        // treated as Wi-Fi.
        int type = 5;
        if (!TextUtils.isEmpty(name)) {
            if ("wifi".equalsIgnoreCase(name)) {
                type = 5;
            } else if ("2g".equalsIgnoreCase(name)) {
                type = 2;
            } else if ("3g".equalsIgnoreCase(name)) {
                type = 3;
            } else if ("4g".equalsIgnoreCase(name)) {
                type = 4;
            }
        }
        return type;
    }

    public static boolean isInvalidWifi(NetworkInfo info) {
        boolean valid = false;
        if (info != null) {
            String name = info.getExtraInfo();
            // The flag named valid ends up true for an unusable connection: empty extra info, or
            // extra info containing "<unknown ssid>" or "none". A null info returns false without
            // logging.
            if (TextUtils.isEmpty(name) || name.contains("<unknown ssid>") || name.contains("none")) {
                valid = true;
            }
            LoggerFactory.getTraceLogger().info("ResourcePreDownloader", "network info = " + name + " invalid wifi = " + valid);
        }
        return valid;
    }
}
