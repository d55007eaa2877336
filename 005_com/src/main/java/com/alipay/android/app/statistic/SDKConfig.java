package com.alipay.android.app.statistic;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * The settings of the cashier's log channel that the server hands out: its public key, kept in
 * the app's preferences so that it outlives the process.
 */
final class SDKConfig {

    private static final String PREFS_NAME = "msp_statistic_config";
    private static final String KEY_PUBLIC_KEY = "public_key";

    private SDKConfig() {
    }

    static String getPublicKey() {
        return getPreferences().getString(KEY_PUBLIC_KEY, null);
    }

    static void setPublicKey(String publicKey) {
        getPreferences().edit().putString(KEY_PUBLIC_KEY, publicKey).apply();
    }

    private static SharedPreferences getPreferences() {
        return LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
