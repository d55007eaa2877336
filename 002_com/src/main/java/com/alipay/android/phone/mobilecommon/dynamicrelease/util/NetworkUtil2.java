/*
 * Classifies the active network into a NetworkLevel so callers can check it against allowed
 * levels. getNetworkType reduces the active NetworkInfo to a type string. getNetLevel upper-cases
 * that string and looks it up in the static table filled below, and matchesNetLevel compares the
 * result with each requested level name. A type missing from the table, or missing network info,
 * ends up at the 2G default.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class NetworkUtil2 {
    /**
     * Keys are upper-case because getNetLevel upper-cases the type before lookup; some types
     * appear with both hyphen and underscore spellings.
     */
    private static Map levelMap = new HashMap();
    final static NetworkLevel defaultLevel = NetworkLevel.LEVEL_2G;

    static {
        levelMap.put("1XRTT", NetworkLevel.LEVEL_2G);
        levelMap.put("4G", NetworkLevel.LEVEL_4G);
        levelMap.put("CDMA - 1X", NetworkLevel.LEVEL_2G);
        levelMap.put("CDMA - 1XRTT", NetworkLevel.LEVEL_2G);
        levelMap.put("CDMA - EHRPD", NetworkLevel.LEVEL_3G);
        levelMap.put("CDMA - EVDO REV. 0", NetworkLevel.LEVEL_3G);
        levelMap.put("CDMA - EVDO REV. A", NetworkLevel.LEVEL_3G);
        levelMap.put("CDMA - EVDO REV. B", NetworkLevel.LEVEL_3G);
        levelMap.put("CDMA - HRPD", NetworkLevel.LEVEL_3G);
        levelMap.put("CDMA 1X", NetworkLevel.LEVEL_2G);
        levelMap.put("CDMA EVDO", NetworkLevel.LEVEL_3G);
        levelMap.put("CDMA", NetworkLevel.LEVEL_2G);
        levelMap.put("DC", NetworkLevel.LEVEL_2G);
        levelMap.put("DC_HSPAP", NetworkLevel.LEVEL_3G);
        levelMap.put("EDGE", NetworkLevel.LEVEL_2G);
        levelMap.put("EHRPD", NetworkLevel.LEVEL_3G);
        levelMap.put("EVDO", NetworkLevel.LEVEL_3G);
        levelMap.put("EVDO_0", NetworkLevel.LEVEL_3G);
        levelMap.put("EVDO_A", NetworkLevel.LEVEL_3G);
        levelMap.put("EVDO_B", NetworkLevel.LEVEL_3G);
        levelMap.put("GPRS", NetworkLevel.LEVEL_2G);
        levelMap.put("GSM", NetworkLevel.LEVEL_2G);
        levelMap.put("HSDPA", NetworkLevel.LEVEL_3G);
        levelMap.put("HSPA", NetworkLevel.LEVEL_3G);
        levelMap.put("HSPA+", NetworkLevel.LEVEL_3G);
        levelMap.put("HSPAP", NetworkLevel.LEVEL_3G);
        levelMap.put("HSUPA", NetworkLevel.LEVEL_3G);
        levelMap.put("IDEN", NetworkLevel.LEVEL_2G);
        levelMap.put("IWLAN", NetworkLevel.LEVEL_4G);
        levelMap.put("LTE", NetworkLevel.LEVEL_4G);
        levelMap.put("LTE-CA", NetworkLevel.LEVEL_4G);
        levelMap.put("LTE_CA", NetworkLevel.LEVEL_4G);
        levelMap.put("TD-SCDMA", NetworkLevel.LEVEL_3G);
        levelMap.put("TD_SCDMA", NetworkLevel.LEVEL_3G);
        levelMap.put("TDS_HSDPA", NetworkLevel.LEVEL_3G);
        levelMap.put("UMTS", NetworkLevel.LEVEL_3G);
        levelMap.put("WCDMA", NetworkLevel.LEVEL_3G);
        levelMap.put("WIFI", NetworkLevel.LEVEL_WIFI);
        levelMap.put("UNKNOWN", NetworkLevel.LEVEL_2G);
    }

    /**
     * Chooses in order: no active network gives "gsm", and a type name of wifi in any case gives
     * "wifi". Otherwise a non-empty subtype name is returned as reported. Failing that, four
     * specific subtype codes map to fixed strings, and any other subtype stays "gsm".
     */
    public static String getNetworkType(Context context) {
        String netType = "gsm";
        NetworkInfo info = getNetworkInfo(context);
        if (info == null) {
            return netType;
        }
        if ("wifi".equalsIgnoreCase(info.getTypeName())) {
            netType = "wifi";
        } else if (!TextUtils.isEmpty(info.getSubtypeName())) {
            netType = info.getSubtypeName();
        } else if (info.getSubtype() == 16) {
            netType = "gsm";
        } else if (info.getSubtype() == 17) {
            netType = "td-cdma";
        } else if (info.getSubtype() == 18) {
            netType = "tds-hsdpsa";
        } else if (info.getSubtype() == 19) {
            netType = "tds-hsupa";
        }
        return netType;
    }

    public static boolean matchesNetLevel(Context context, List netLevels) {
        // A null or empty list means no restriction, so it returns true. Otherwise it returns true
        // on the first entry whose parsed level compares equal to the current one. If none does,
        // it logs the current level and returns false.
        boolean ignoreNetLevel = true;
        NetworkLevel curNetLevel;
        if (netLevels == null || netLevels.isEmpty()) {
            return ignoreNetLevel;
        }
        curNetLevel = getNetLevel(context);
        Iterator it = netLevels.iterator();
        while (it.hasNext()) {
            if (curNetLevel.compareTo(NetworkLevel.fromString((String) it.next())) == 0) {
                return ignoreNetLevel;
            }
        }
        TraceLogger.w("DynamicRelease", "curNetLevel:" + curNetLevel.levelName);
        return false;
    }

    public static NetworkLevel getNetLevel(Context context) {
        String netType = getNetworkType(context);
        // For example, an "LTE" subtype name maps to 4G and "wifi" becomes WIFI. A string such as
        // "td-cdma" upper-cases to TD-CDMA, which is not a key, so it falls back to defaultLevel.
        NetworkLevel result = (NetworkLevel) levelMap.get(netType.toUpperCase());
        if (result == null) {
            return defaultLevel;
        }
        return result;
    }

    private static NetworkInfo getNetworkInfo(Context context) {
        // A null context, or any exception from the connectivity service lookup, yields null,
        // which getNetworkType treats as no network.
        NetworkInfo networkInfo = null;
        if (context != null) {
            try {
                networkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
            } catch (Throwable th) {
            }
        }
        return networkInfo;
    }
}
