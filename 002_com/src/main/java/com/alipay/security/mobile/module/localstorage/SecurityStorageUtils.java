package com.alipay.security.mobile.module.localstorage;

import android.content.Context;

/**
 * Reads and writes the security SDK's settings, one table per use, through the private shared
 * preferences of SharePreferenceStorage. A value never written reads as null.
 */
public class SecurityStorageUtils {

    public static String readValue(Context context, String table, String key) {
        return SharePreferenceStorage.readString(context, table, key, null);
    }

    public static void writeValue(Context context, String table, String key, String value) {
        SharePreferenceStorage.writeString(context, table, key, value);
    }
}
