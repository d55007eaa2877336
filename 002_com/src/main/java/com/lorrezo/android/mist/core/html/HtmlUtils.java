/*
 * Resolves HTML color strings and font sizes for the parser. Named colors come from a fixed table,
 * and other color strings are parsed as signed decimal, octal, 0x or # hex integers. Sizes lose a
 * px or pt suffix before scaling.
 */
package com.lorrezo.android.mist.core.html;

import android.text.TextUtils;

import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;

public class HtmlUtils {

    /**
     * Keys are lowercase, and getHtmlColor lowercases its input before the lookup, so "Red"
     * matches.
     */
    private static HashMap colorNames = new HashMap() {{
            put("aqua", 0xFF00FFFF);
            put("black", 0xFF000000);
            put("blue", 0xFF0000FF);
            put("fuchsia", 0xFFFF00FF);
            put("green", 0xFF008000);
            put("grey", 0xFF808080);
            put("lime", 0xFF00FF00);
            put("maroon", 0xFF800000);
            put("navy", 0xFF000080);
            put("olive", 0xFF808000);
            put("purple", 0xFF800080);
            put("red", 0xFFFF0000);
            put("silver", 0xFFC0C0C0);
            put("teal", 0xFF008080);
            put("white", 0xFFFFFFFF);
            put("yellow", 0xFFFFFF00);
    }};

    /**
     * Reads an optional minus sign, then picks the base from the prefix: "0x", "0X" or "#" means
     * 16, any other leading "0" means 8, and anything else means 10. Examples: "#FF" gives 255,
     * "-0x10" gives -16, "010" gives 8. Empty text throws StringIndexOutOfBoundsException, and bad
     * digits throw NumberFormatException.
     */
    public static final int convertValueToInt(CharSequence charSeq, int defaultValue) {
        if (null == charSeq) return defaultValue;

        String nm = charSeq.toString();

        int sign = 1;
        int index = 0;
        int len = nm.length();
        int base = 10;

        if ('-' == nm.charAt(0)) {
            sign = -1;
            index++;
        }

        if ('0' == nm.charAt(index)) {
            //  Quick check for a zero by itself
            if (index == (len - 1)) return 0;

            char    c = nm.charAt(index + 1);

            if ('x' == c || 'X' == c) {     // check for hex
                index += 2;
                base = 16;
            } else {                        // check for octal
                index++;
                base = 8;
            }
        } else if ('#' == nm.charAt(index)) {
            index++;
            base = 16;
        }

        return Integer.parseInt(nm.substring(index), base) * sign;
    }

    /**
     * Strips a px or pt suffix, parses the rest as a float and multiplies by scale, truncating:
     * "12px" at scale 1.5 gives 18. Unparsable text logs and yields 0; so does null, whose failed
     * endsWith is caught with nothing left to parse.
     */
    public static int getFontSize(float scale, String fontsize) {
        String result = fontsize;

        try {
            if (fontsize.endsWith("px") || fontsize.endsWith("pt")) {
                result = fontsize.substring(0, fontsize.length() - 2);
            }
        } catch (Exception e) {
            if (!TextUtils.isEmpty(result)) {
                try {
                    return Integer.valueOf(result);
                } catch (NumberFormatException err) {
                    KbdLog.e("Error occur while parse fontsize.", err);
                    return 0;
                }
            }
        }

        int size = 0;

        if (!TextUtils.isEmpty(result)) {
            float value = 0;
            try {
                value = Float.parseFloat(result);
            } catch (NumberFormatException err) {
                KbdLog.e("Error occur while parse fontsize.", err);
            }

            size = (int) (value * scale);
        }

        return size;
    }

    /**
     * Returns the ARGB value or -1; both parse exceptions from convertValueToInt map to -1.
     */
    public static int getHtmlColor(String color) {
        Integer i = (Integer) colorNames.get(color.toLowerCase());

        if (i != null) {
            return i.intValue();
        } else {
            try {
                return convertValueToInt(color, -1);
            } catch (NumberFormatException nfe) {
                return -1;
            } catch (StringIndexOutOfBoundsException e) {
                return -1;
            }
        }
    }
}
