/*
 * Null-tolerant string helpers that trim a set of characters, replace the first literal match,
 * check for blank text and take a short prefix.
 */
package com.alipay.mobile.rome.pushservice.tts;

public final class StringUtils2 {
    private static final TrimMode trimStart;
    private static final TrimMode trimEnd;
    private static final TrimMode trimBoth;
    private static final TrimMode trimNone;

    static {
        // One instance of each TrimMode subclass is made when the class loads.
        trimStart = new TrimModeStart();
        trimEnd = new TrimModeEnd();
        trimBoth = new TrimModeBoth();
        trimNone = new TrimModeNone();
    }

    /**
     * Strips any character listed in toTrim from both ends: ("--a-b--", "-") gives "a-b" and
     * ("---", "-") gives "". A null s gives null. An empty toTrim, or nothing to strip, returns s
     * itself. toTrim must not be null.
     */
    public static String trimChars(String s, String toTrim) {
        String actualStr = s;
        if (actualStr != null) {
            int actualLen = actualStr.length();
            int startIndex = 0;
            int endIndex = actualLen;
            if (toTrim.length() != 0) {
                while (startIndex < endIndex && toTrim.indexOf(actualStr.charAt(startIndex)) != -1) {
                    startIndex++;
                }
                if (toTrim.length() != 0) {
                    while (startIndex < endIndex && toTrim.indexOf(actualStr.charAt(endIndex - 1)) != -1) {
                        endIndex--;
                    }
                    if (startIndex > 0 || endIndex < actualLen) {
                        return actualStr.substring(startIndex, endIndex);
                    }
                    return actualStr;
                }
                return actualStr;
            }
            return actualStr;
        }
        return null;
    }

    /**
     * Replaces only the first match, taken literally rather than as a regex: ("a.b.c", ".", "-")
     * gives "a-b.c". Null text or an empty search string returns text unchanged; with no match a
     * copy of text is returned.
     */
    public static String replaceFirst(String text, String searchString, String replacement) {
        if (text == null || searchString.length() == 0) {
            return text;
        }
        StringBuffer buf = new StringBuffer(text.length());
        int searchStart = 0;
        int start = text.indexOf(searchString, searchStart);
        if (start != -1) {
            buf.append(text.substring(0, start)).append(replacement);
            searchStart = start + searchString.length();
        }
        buf.append(text.substring(searchStart));
        return buf.toString();
    }

    /**
     * True for null, empty or all-whitespace strings such as " \t".
     */
    public static boolean isBlank(String str) {
        int length;
        if (str == null || (length = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns at most the first two characters: "abc" gives "ab", "a" stays "a", and null stays
     * null.
     */
    public static String firstTwoChars(String str) {
        String result;
        if (str == null) {
            result = null;
        } else if (str.length() > 2) {
            result = str.substring(0, 2);
        } else {
            result = str;
        }
        return result;
    }

    /**
     * False whenever str0 is null, even when str1 is null too.
     */
    public static boolean equalsNullSafe(String str0, String str1) {
        return str0 == null ? false : str0.equals(str1);
    }
}
