package com.alipay.mobile.common.logging.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.Map;

/**
 * The network the device is on, as log records name it.
 */
public class NetUtil {

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm == null ? null : cm.getActiveNetworkInfo();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * "wifi", "mobile" (with its subtype, e.g. "mobile_LTE") or "none".
     */
    public static String getNetworkTypeOptimized(Context context) {
        NetworkInfo info = context == null ? null : getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        String subtype = info.getSubtypeName();
        return subtype == null || subtype.length() == 0 ? "mobile" : "mobile_" + subtype;
    }

    /**
     * The query string of a GET request: "key=value" pairs joined with '&', each value URL-encoded
     * in UTF-8. Empty keys are skipped and a null value is sent as an empty one; a null or empty
     * map gives "".
     */
    public static String formatParamStringForGET(Map map) {
        if (map == null || map.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = entry.getKey() == null ? null : String.valueOf(entry.getKey());
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            String value = entry.getValue() == null ? "" : String.valueOf(entry.getValue());
            try {
                value = URLEncoder.encode(value, "UTF-8");
            } catch (Exception e) {
                // UTF-8 is always supported; the raw value is kept should it not be.
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(value);
        }
        return sb.toString();
    }
}
