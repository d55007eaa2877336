package com.alipay.mobile.rome.syncsdk.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Values the sync link keeps across runs, in the app's "sync_common_storage" preferences.
 */
public class SyncCommonStorage {

    private static SharedPreferences getSp() {
        return LoggerFactory.getLogContext().getApplicationContext()
                .getSharedPreferences("sync_common_storage", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getSp().getString(key, null);
    }

    public static void putString(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static void removeKey(String key) {
        getSp().edit().remove(key).apply();
    }
}
