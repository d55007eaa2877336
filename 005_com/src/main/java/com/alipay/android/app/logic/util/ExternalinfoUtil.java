package com.alipay.android.app.logic.util;

import android.text.TextUtils;

/**
 * Reads an order's external info: pairs key="value" joined by '&' (the quotes may be left out).
 */
public class ExternalinfoUtil {
    /** The value of the key, without its quotes; null when the info has no such key. */
    public static String getValue(String key, String externalInfo) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(externalInfo)) {
            return null;
        }
        for (String pair : externalInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && key.equals(pair.substring(0, eq).trim())) {
                return unquote(pair.substring(eq + 1).trim());
            }
        }
        return null;
    }

    private static String unquote(String value) {
        int start = 0;
        int end = value.length();
        while (start < end && (value.charAt(start) == '"' || value.charAt(start) == '\\')) {
            start++;
        }
        while (end > start && (value.charAt(end - 1) == '"' || value.charAt(end - 1) == '\\')) {
            end--;
        }
        return value.substring(start, end);
    }

    /**
     * The server zone (LDC) params of the order, in the form of the Msp-Param header:
     * "userIdLdc=..;logon_id=.." from its ldc_userId and ldc_logonId; null when it has neither.
     */
    public static String getLdcParam(String externalInfo) {
        StringBuilder param = new StringBuilder();
        String userId = getValue("ldc_userId", externalInfo);
        if (!TextUtils.isEmpty(userId)) {
            param.append("userIdLdc=").append(userId);
        }
        String logonId = getValue("ldc_logonId", externalInfo);
        if (!TextUtils.isEmpty(logonId)) {
            if (param.length() > 0) {
                param.append(';');
            }
            param.append("logon_id=").append(logonId);
        }
        return param.length() == 0 ? null : param.toString();
    }

    /**
     * The url of the local response that a debug order ("local_test=local") is answered with: no
     * local response ships with the program, so there is none.
     */
    public static Object getLocalResponse() {
        return null;
    }
}
