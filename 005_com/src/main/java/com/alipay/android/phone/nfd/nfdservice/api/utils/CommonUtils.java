/*
 * Static helpers that read and write long values in one private preference file, and report
 * whether the device has an available network or a connected Wi-Fi network. The preference helpers
 * log and swallow any exception, so callers get 0 or a silent no-op instead of an error. The
 * network checks return false for a null context or a missing connectivity service.
 */
package com.alipay.android.phone.nfd.nfdservice.api.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class CommonUtils {
    /**
     * Preference file shared by getLongFromPref and setLongToPref; renaming it leaves values
     * stored under the old name unreachable.
     */
    public static final String PREFS_NAME = "prefs_nfd_time";
    private static final boolean DBG = false;
    private static final String TAG = CommonUtils.class.getSimpleName();
    private static final int PREFS_ACCESS_MODE = Context.MODE_PRIVATE;

    /**
     * Returns 0 when the key is absent, when the file cannot be opened, or when reading throws, so
     * a stored 0 cannot be told apart from no value.
     */
    public static long getLongFromPref(Context context, String key) {
        long result = 0;
        try {
            final SharedPreferences prefs = SharedPreferenceHelper.getSharedPreferences(context, PREFS_NAME, PREFS_ACCESS_MODE);
            if (prefs != null) {
                result = prefs.getLong(key, 0);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "", e);
        }
        return result;
    }

    public static boolean isActiveNetwork(Context context) {
        boolean isActive = false;
        if (context == null) {
            return isActive;
        }

        ConnectivityManager connectManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectManager != null) {
            NetworkInfo info = connectManager.getActiveNetworkInfo();
            // Only availability is checked here, not isConnected; isWifiActiveNetwork also
            // requires the active network to be Wi-Fi and connected.
            if (info != null && info.isAvailable()) {
                isActive = true;
            }
        }
        return isActive;
    }

    public static boolean isWifiActiveNetwork(Context context) {
        boolean isActive = false;
        if (context == null) {
            return isActive;
        }

        ConnectivityManager connectManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectManager != null) {
            NetworkInfo info = connectManager.getActiveNetworkInfo();
            if(info != null && ConnectivityManager.TYPE_WIFI == info.getType() && info.isAvailable() && info.isConnected()) {
                isActive = true;
            }
        }
        return isActive;
    }

    public static void setLongToPref(Context context, String key, long value) {
        try {
            final SharedPreferences prefs = SharedPreferenceHelper.getSharedPreferences(context, PREFS_NAME, PREFS_ACCESS_MODE);
            if (prefs != null) {
                // commit writes synchronously, but its result is not passed back to the caller.
                prefs.edit().putLong(key, value).commit();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "", e);
        }
    }
}
