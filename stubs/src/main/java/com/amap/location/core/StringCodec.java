// Stand-in for the map SDK's string helpers (com.amap.location.core, outside SDK, not served by any
// public registry). Only the members the project calls: a reversible encoding of stored settings
// (Base64 of UTF-8), a permission check and a time stamp.
package com.amap.location.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class StringCodec {
    /** Returns null for null. */
    public static String encode(String plain) {
        if (plain == null) {
            return null;
        }
        return Base64.encodeToString(plain.getBytes(Charsets.DEFAULT), Base64.NO_WRAP);
    }

    /** Returns null for null or a text that is no Base64. */
    public static String decode(String encoded) {
        if (encoded == null) {
            return null;
        }
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), Charsets.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The time as yyyyMMddHHmmss in the device's zone. */
    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(millis));
    }
}
