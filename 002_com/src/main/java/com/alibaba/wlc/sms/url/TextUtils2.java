/*
 * Small string helpers used by the SMS utilities: full-width to half-width conversion, joining
 * values with a divider or with spaces, keeping only CJK characters, and null-or-empty checks.
 * Each method is static and stateless.
 */
package com.alibaba.wlc.sms.url;

import java.util.Iterator;
import java.util.List;

public class TextUtils2 {
    /**
     * Maps the ideographic space to ' ' and shifts U+FF01 to U+FF5E down by 65248 into ASCII; for
     * example, U+FF21 (65313) becomes 65 ('A'). Other characters are untouched, and null gives
     * null.
     */
    public static String toHalfWidth(String input) {
        if (input == null) {
            return null;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000') { //全角空格
                c[i] = ' ';
            } else if (c[i] > '\uff00' && c[i] < '\uff5f') { //其他全角符号转半角
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * A null iterator gives null, an empty one gives "", and a single element gives its toString()
     * or "" if it is null. Null elements are skipped, but the divider is still appended, so a,
     * null, b with "," gives "a,,b".
     */
    public static String join(Iterator iterator, String divider) {
        if (iterator == null) {
            return null;
        } else if (!iterator.hasNext()) {
            return "";
        } else {
            Object e = iterator.next();
            if (!iterator.hasNext()) {
                return e == null ? "" : e.toString();
            } else {
                StringBuilder b = new StringBuilder(256);
                if (e != null) {
                    b.append(e);
                }

                while (iterator.hasNext()) {
                    if (divider != null) {
                        b.append(divider);
                    }

                    Object v = iterator.next();
                    if (v != null) {
                        b.append(v);
                    }
                }
                return b.toString();
            }
        }
    }

    /**
     * Every value, including the last, is followed by a space, so "a","b" gives "a b ". A null or
     * empty list gives null.
     */
    public static String joinWithSpace(List<String> iterator) {
        if (iterator == null || iterator.isEmpty()) {
            return null;
        } else {
            StringBuilder b = new StringBuilder();
            for (String value : iterator) {
                b.append(value).append(" ");
            }
            return b.toString();
        }
    }

    /**
     * After the regex, only ASCII letters, digits and the CJK range remain. The loop turns every
     * character below 255 into a space, and those spaces are then removed, so "ab中文12" gives "中文".
     */
    public static String stripNonAlphanumeric(String s) {
        if (s == null || s.length() == 0) {
            return s;
        }
        s = s.replaceAll("(?i)[^a-zA-Z0-9\u4E00-\u9FA5]", "");
        char buf[] = s.toCharArray();
        for (int i = 0; i < s.length(); i++) {
            if (buf[i] < 255) buf[i] = ' ';
        }
        s = String.copyValueOf(buf).trim().replaceAll(" ", "");
        return s;
    }

    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }

    public static boolean isNotEmpty(String string) {
        return !isEmpty(string);
    }
}
