/*
 * Lazily reads the bundle version and bundle name from BuildConfig by reflection and caches them
 * in public static fields, so later calls return the cached value.
 */
package com.alipay.android.phone.o2o.comment;

import android.text.TextUtils;

import com.lorrezo.android.o2oadapter.api.utils.O2OUtils;

import java.lang.reflect.Field;

public class O2oCommentBizUtil {

    public static String BUNDLE_VERSION = "";
    public static String BUNDLE_NAME = "";

    public static String getBundleVersion() {
        // An empty cache triggers another lookup, so a lookup that yields an empty string repeats
        // on every call.
        if (!TextUtils.isEmpty(BUNDLE_VERSION)) {
            return BUNDLE_VERSION;
        }
        try {
            Field field = BuildConfig.class.getField("BUNDLE_VERSION");
            field.setAccessible(true);
            BUNDLE_VERSION = (String) field.get(null);
        } catch (Throwable throwable) {
            // Any reflection failure falls back to the product version that O2OUtils reports.
            BUNDLE_VERSION = O2OUtils.getInstance().getProductVersion();
        }
        return BUNDLE_VERSION;
    }

    public static String getBundleName() {
        if (!TextUtils.isEmpty(BUNDLE_NAME)) {
            return BUNDLE_NAME;
        }
        try {
            Field field = BuildConfig.class.getField("BUNDLE_NAME");
            field.setAccessible(true);
            BUNDLE_NAME = (String) field.get(null);
        } catch (Throwable throwable) {
            BUNDLE_NAME = "";
        }
        // Keeps only the text after the last hyphen, so "a-b-c" becomes "c". A name without a
        // hyphen is kept whole.
        int lastIndex = BUNDLE_NAME.lastIndexOf('-');
        if (lastIndex != -1) {
            BUNDLE_NAME = BUNDLE_NAME.substring(lastIndex + 1);
        }
        return BUNDLE_NAME;
    }
}
