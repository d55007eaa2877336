package com.alipay.mobile.onsitepay.payer.sound;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Small persistent flags of sound-wave pay, such as whether the device guide was shown.
 */
public final class SoundPreferences {
    static final String PREFS_NAME = "onsitepay_sound_wave";

    public static void put(String key, String value) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String get(String key) {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
