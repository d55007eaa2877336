package com.alipay.mobile.beehive.util;

import android.os.Bundle;

public class BundleUtil {
    // Puts the value only when the key is not present yet
    public static void setDefaultValueBoolean(Bundle bundle, String key, boolean value) {
        if (!bundle.containsKey(key)) {
            bundle.putBoolean(key, value);
        }
    }

    /**
     * Like the boolean variant, an existing key is left unchanged, even when it maps to null.
     */
    public static void setDefaultValueString(Bundle bundle, String key, String value) {
        if (!bundle.containsKey(key)) {
            bundle.putString(key, value);
        }
    }
}
