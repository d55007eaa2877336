package com.taobao.mteam.abeacon.found.utils;

import android.os.Build;

/**
 * Switches of the beacon finder: whether the platform can scan for beacons (Bluetooth low energy
 * came with API 18) and whether the finder writes its log.
 */
public class FoundUtil {

    private static final boolean logEnabled = false;

    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
