package com.alipay.security.mobile.module.commonutils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Map;

/**
 * String, map, build and storage helpers of the security module. The one-letter names are the
 * short forms some callers use: a(String) is isBlank, b(String) and c(String) are isNotBlank,
 * a(String, String) is equals, a(Throwable) is throwableToString, a(Map, String, String) is
 * getStringFromMap, a() is getExternalStorageDir, b(Context) is isDebuggable.
 */
public class CommonUtils {

    /**
     * True for null, empty or only whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean a(String str) {
        return isBlank(str);
    }

    public static boolean b(String str) {
        return isNotBlank(str);
    }

    public static boolean c(String str) {
        return isNotBlank(str);
    }

    /**
     * Equal strings; two nulls are equal.
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEqual(String a, String b) {
        return equals(a, b);
    }

    public static boolean a(String a, String b) {
        return equals(a, b);
    }

    /**
     * The map's value as a string, or def when the map or the value is missing.
     */
    public static String getStringFromMap(Map map, String key, String def) {
        if (map == null) {
            return def;
        }
        Object value = map.get(key);
        return value == null ? def : String.valueOf(value);
    }

    public static String getString(Map map, String key, String def) {
        return getStringFromMap(map, key, def);
    }

    public static String a(Map map, String key, String def) {
        return getStringFromMap(map, key, def);
    }

    /**
     * The throwable with its stack trace, as printed.
     */
    public static String throwableToString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    public static String a(Throwable throwable) {
        return throwableToString(throwable);
    }

    public static File getExternalStorageDir() {
        return Environment.getExternalStorageDirectory();
    }

    public static File a() {
        return getExternalStorageDir();
    }

    public static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean b(Context context) {
        return isDebuggable(context);
    }

    /**
     * A build for the public: not debuggable.
     */
    public static boolean isPublicBuild(Context context) {
        return !isDebuggable(context);
    }

    /**
     * Sensor and behaviour collection runs wherever there is a context; no switch turns it off.
     */
    public static boolean isCollectEnabled(Context context) {
        return context != null;
    }

    /**
     * The security body data (wua) is gathered wherever there is a context.
     */
    public static boolean isWuaEnabled(Context context) {
        return context != null;
    }

    /**
     * The system property (android.os.SystemProperties), or def.
     */
    public static String getSystemProperty(String key, String def) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, def);
        } catch (Exception e) {
            return def;
        }
    }

    /**
     * The string's UTF-8 bytes, Base64 encoded without line breaks.
     */
    public static String encode(String str) {
        if (str == null) {
            return null;
        }
        try {
            return Base64.encodeToString(str.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The SHA-1 digest of the string's UTF-8 bytes, as lower-case hex.
     */
    public static String digest(String str) {
        if (str == null) {
            return null;
        }
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The string's UTF-8 bytes; an empty array for null.
     */
    public static byte[] toBytes(String str) {
        if (str == null) {
            return new byte[0];
        }
        try {
            return str.getBytes("UTF-8");
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
