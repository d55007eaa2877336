/*
 * Static helpers that render arrays, collections and maps as bracketed comma lists, compare dotted
 * version strings part by part as numbers, and test strings for null or emptiness; map2String
 * reuses collection2String on the entry set.
 */
package com.alipay.mobile.quinox.utils;

import java.util.Collection;
import java.util.Map;

public final class StringUtil {
    private StringUtil() {
    }

    /**
     * Null or zero-length input returns null rather than "[]"; null elements are skipped, so {"a",
     * null, "b"} gives "[a,b]" and an array holding only nulls gives "[]".
     */
    public static String array2String(Object[] objs) {
        String result = null;
        if (objs != null && objs.length > 0) {
            StringBuilder sb = new StringBuilder("[");
            for (Object obj : objs) {
                if (null != obj) {
                    sb.append(obj.toString()).append(',');
                }
            }
            // Every appended element ends with a comma, so the last comma found is the trailing
            // one and removing it leaves no separator after the final item.
            int index = sb.lastIndexOf(",");
            if (-1 != index) {
                sb.deleteCharAt(index);
            }
            sb.append("]");
            result = sb.toString();
        }
        return result;
    }

    public static String collection2String(Collection<?> list) {
        String result = null;
        if (list != null && !list.isEmpty()) {
            StringBuilder sb = new StringBuilder("[");
            for (Object obj : list) {
                if (null != obj) {
                    sb.append(obj.toString()).append(',');
                }
            }
            int index = sb.lastIndexOf(",");
            if (-1 != index) {
                sb.deleteCharAt(index);
            }
            sb.append("]");
            result = sb.toString();
        }
        return result;
    }

    /**
     * 比较版本号 v1是否大于v2
     */
    public static boolean compareVersion(String v1, String v2) {
        // Stays false for equal versions and for any parse failure, such as a null argument or a
        // part like "1a".
        boolean result = false;
        try {
            String[] v1s = v1.split("\\.");
            String[] v2s = v2.split("\\.");
            int min = Math.min(v1s.length, v2s.length);
            for (int i = 0; i < min; i++) {
                long v1t = Long.parseLong(v1s[i]);
                long v2t = Long.parseLong(v2s[i]);
                if (v1t > v2t) {
                    return true;
                } else if (v1t < v2t) {
                    return false;
                }
            }
            // Only when v1 has extra parts can it still be greater: "1.2.3" against "1.2" ties on
            // two parts and then 3 > 0 gives true, while "1.2.0" against "1.2" stays false.
            if (min == v2s.length) {
                for (int i = min; i < v1s.length; i++) {
                    long v1t = Long.parseLong(v1s[i]);
                    if (v1t > 0) {
                        result = true;
                        break;
                    } else if (v1t < 0) {
                        result = false;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("compareVersion", "compareVersion(" + v1 + ", " + v2 + ")", e);
        }
        return result;
    }

    /**
     * Entries appear in the map's iteration order, each written as its own toString.
     */
    public static String map2String(Map map) {
        String result = null;
        if (map != null && !map.isEmpty()) {
            result = collection2String(map.entrySet());
        }
        return result;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null-safe: two nulls are equal.
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
