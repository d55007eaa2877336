package com.alipay.android.phone.nfd.nfdservice.api.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the nearby-service's preference files; null when there is no context or the file
 * cannot be opened.
 */
public class SharedPreferenceHelper {

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        if (context == null) {
            return null;
        }
        try {
            return context.getSharedPreferences(name, mode);
        } catch (Throwable e) {
            return null;
        }
    }
}
