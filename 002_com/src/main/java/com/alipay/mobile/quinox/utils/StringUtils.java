package com.alipay.mobile.quinox.utils;

/**
 * Null-safe string helpers for parsing crash reports: a null string matches nothing and yields
 * null or -1.
 */
public class StringUtils {
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean startsWith(String str, String prefix) {
        return str != null && prefix != null && str.startsWith(prefix);
    }

    public static boolean endsWith(String str, String suffix) {
        return str != null && suffix != null && str.endsWith(suffix);
    }

    public static boolean contains(String str, String search) {
        return str != null && search != null && str.contains(search);
    }

    public static int indexOf(String str, String search) {
        if (str == null || search == null) {
            return -1;
        }
        return str.indexOf(search);
    }

    /**
     * Indexes are clamped to the string, and an empty string is returned where end is before
     * start.
     */
    public static String substring(String str, int start, int end) {
        if (str == null) {
            return null;
        }
        start = Math.max(0, Math.min(start, str.length()));
        end = Math.max(0, Math.min(end, str.length()));
        if (end < start) {
            return "";
        }
        return str.substring(start, end);
    }

    public static String trim(String str) {
        return str == null ? null : str.trim();
    }
}
