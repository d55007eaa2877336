/*
 * Looks up a bundle name once through reflection on a BuildConfig class's public static
 * BUNDLE_NAME field and caches it in bundleName.
 */
package com.alipay.android.phone.mobilesdk.permission.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;

public final class BundleNameHolder {
    public static String fallbackName = "";
    public static String bundleName = "";

    public static String getBundleName() {
        String result;
        // A cached non-empty name skips the reflection.
        if (!TextUtils.isEmpty(bundleName)) {
            result = bundleName;
        } else {
            final String BUNDLE_NAME_CLZ = "com.alipay.android.phone.mobilesdk.permission.BuildConfig";
            try {
                Class<?> clz = Class.forName(BUNDLE_NAME_CLZ);
                final Field field = clz.getField("BUNDLE_NAME");
                field.setAccessible(true);
                bundleName = (String) field.get(null);
            } catch (final Throwable t) {
                // Any failure, such as a missing class or field, leaves the name empty, so each
                // later call tries the lookup again.
                bundleName = "";
            }
            result = bundleName;
        }
        return result;
    }
}
