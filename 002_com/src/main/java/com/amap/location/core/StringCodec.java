package com.amap.location.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers of the location core: the stored form of config values and record contents (Base64
 * of the UTF-8 bytes), the day stamp that SignedCollector mixes into its keys, and the permission
 * check of ExternalDbContext.
 */
public final class StringCodec {

    /**
     * Null stays null, so an unset value is stored as unset.
     */
    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Base64.encodeToString(value.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable, "sc", "ec");
            return null;
        }
    }

    /**
     * Gives null for null or for text that is not in the stored form.
     */
    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.decode(value, Base64.NO_WRAP), "UTF-8");
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable, "sc", "dc");
            return null;
        }
    }

    /**
     * The day of the given time, as yyyyMMdd.
     */
    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
    }

    public static boolean hasPermission(Context context, String permission) {
        if (context == null || permission == null) {
            return false;
        }
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
