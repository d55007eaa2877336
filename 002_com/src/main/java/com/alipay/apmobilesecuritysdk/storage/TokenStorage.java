package com.alipay.apmobilesecuritysdk.storage;

import android.content.Context;

import com.alipay.security.mobile.module.localstorage.SharePreferenceStorage;

/**
 * Keeps the device id (apdid) and each app's apdid token on the device, in shared preferences.
 * The apdid is one for the device; a token is kept under its app's name, and a blank app name
 * means the wallet itself ("alipayMaster").
 */
public class TokenStorage {
    private static final String TOKEN_TABLE = "vkeyid_tokens";
    private static final String KEY_APDID = "apdid";
    private static final String KEY_TOKEN_PREFIX = "apdidToken_";

    /**
     * The stored token of the app, or "" when none was got yet.
     */
    public static String readToken(Context context, String appName) {
        if (context == null) {
            return "";
        }
        synchronized (TokenStorage.class) {
            return SharePreferenceStorage.getDataFromSharePreference(context, TOKEN_TABLE, KEY_TOKEN_PREFIX + normalizeAppName(appName), "");
        }
    }

    public static void saveToken(Context context, String appName, String token) {
        if (context == null) {
            return;
        }
        synchronized (TokenStorage.class) {
            SharePreferenceStorage.writeDataToSharePreference(context, TOKEN_TABLE, KEY_TOKEN_PREFIX + normalizeAppName(appName), token);
        }
    }

    /**
     * The stored device id, or "" when none was got yet.
     */
    public static String readApdid(Context context) {
        if (context == null) {
            return "";
        }
        synchronized (TokenStorage.class) {
            return SharePreferenceStorage.getDataFromSharePreference(context, TOKEN_TABLE, KEY_APDID, "");
        }
    }

    public static void saveApdid(Context context, String apdid) {
        if (context == null) {
            return;
        }
        synchronized (TokenStorage.class) {
            SharePreferenceStorage.writeDataToSharePreference(context, TOKEN_TABLE, KEY_APDID, apdid);
        }
    }

    public static String normalizeAppName(String appName) {
        return DeviceIDSafeStoreCache.normalizeAppName(appName);
    }
}
