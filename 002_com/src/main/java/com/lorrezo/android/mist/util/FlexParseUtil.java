/*
 * Turns layout attribute strings into values: colors into ARGB ints, flex direction and alignment
 * keywords into index codes, dimensions into FlexDimension, and numbers and booleans into
 * primitives. Each parser except getHtmlColor takes a default and returns it instead of throwing
 * when the input is empty, unknown or unparseable. getHtmlColor falls back to 0 in those cases.
 */
package com.lorrezo.android.mist.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.lorrezo.android.mist.flex.node.FlexDimension;

import java.util.HashMap;
import java.util.Locale;

public class FlexParseUtil {
    /**
     * A keyword's position is its code: horizontal 0, vertical 1, horizontal-reverse 2,
     * vertical-reverse 3.
     */
    final static String[]             KEYS_FLEX_DIRECTION = new String[] { "horizontal", "vertical",
            "horizontal-reverse", "vertical-reverse"      };
    final static HashMap              sFlexDirectionMap   = new HashMap() {
                                                              {
                                                                  for (int i = 0; i < KEYS_FLEX_DIRECTION.length; i++) {
                                                                      put(KEYS_FLEX_DIRECTION[i], i);
                                                                  }
                                                              }
                                                          };

    /**
     * Codes follow array order from inherit 0 through baseline 7, so center is 3.
     */
    final static String[]             KEYS_FLEX_ALIGN     = new String[] { "inherit", "stretch",
            "start", "center", "end", "space-between",
            "space-around", "baseline"  };
    final static HashMap              sFlexAlignMap       = new HashMap() {
                                                              {
                                                                  for (int i = 0; i < KEYS_FLEX_ALIGN.length; i++) {
                                                                      put(KEYS_FLEX_ALIGN[i], i);
                                                                  }
                                                              }
                                                          };

    /**
     * Keys are lowercase because lookups lowercase the input first; nil and null both map to fully
     * transparent 0.
     */
    private final static HashMap     namedColorMap       = new HashMap() {
                                                             {
                                                                 put("black", 0xFF000000);
                                                                 put("darkgray", 0xFF444444);
                                                                 put("gray", 0xFF888888);
                                                                 put("lightgray", 0xFFCCCCCC);
                                                                 put("white", 0xFFFFFFFF);
                                                                 put("red", 0xFFFF0000);
                                                                 put("green", 0xFF00FF00);
                                                                 put("blue", 0xFF0000FF);
                                                                 put("yellow", 0xFFFFFF00);
                                                                 put("cyan", 0xFF00FFFF);
                                                                 put("magenta", 0xFFFF00FF);
                                                                 put("aqua", 0xFF00FFFF);
                                                                 put("fuchsia", 0xFFFF00FF);
                                                                 put("darkgrey", 0xFF444444);
                                                                 put("grey", 0xFF888888);
                                                                 put("lightgrey", 0xFFCCCCCC);
                                                                 put("lime", 0xFF00FF00);
                                                                 put("maroon", 0xFF800000);
                                                                 put("navy", 0xFF000080);
                                                                 put("olive", 0xFF808000);
                                                                 put("purple", 0xFF800080);
                                                                 put("silver", 0xFFC0C0C0);
                                                                 put("teal", 0xFF008080);
                                                                 put("nil", 0x00000000);
                                                                 put("null", 0x00000000);
                                                             }
                                                         };

    /**
     * A value starting with "#" is handled by its length. More than six characters goes to
     * Color.parseColor; five is #argb and four is #rgb, with each digit doubled, so "#f80" gives
     * 0xFFFF8800 and "#8f00" gives alpha 0x88, red 0xFF, green 0 and blue 0. A bad digit or format
     * throws IllegalArgumentException (NumberFormatException is a subclass), and it is swallowed.
     * Other lengths, unknown names and empty input return 0, which is the same value as
     * transparent black.
     */
    public static int getHtmlColor(String htmlColor) {
        if (!TextUtils.isEmpty(htmlColor) && htmlColor.charAt(0) == '#') {
            try {
            if (htmlColor.length() > 6) {
                return Color.parseColor(htmlColor);
            } else if (htmlColor.length() == 5) {
                // short form #argb: each digit is doubled
                htmlColor = htmlColor.substring(1);
                return Color.argb(Integer.decode("0x"+htmlColor.charAt(0)+htmlColor.charAt(0)),
                    Integer.decode("0x"+htmlColor.charAt(1)+htmlColor.charAt(1)),
                    Integer.decode("0x"+htmlColor.charAt(2)+htmlColor.charAt(2)),
                    Integer.decode("0x"+htmlColor.charAt(3)+htmlColor.charAt(3)));
            } else if (htmlColor.length() == 4) {
                // short form #rgb: each digit is doubled
                htmlColor = htmlColor.substring(1);
                return Color.rgb(Integer.decode("0x"+htmlColor.charAt(0)+htmlColor.charAt(0)),
                    Integer.decode("0x"+htmlColor.charAt(1)+htmlColor.charAt(1)),
                    Integer.decode("0x"+htmlColor.charAt(2)+htmlColor.charAt(2)));
            }
            } catch (IllegalArgumentException e) {}
        } else if (!TextUtils.isEmpty(htmlColor)) {
            Integer value = (Integer) namedColorMap.get(htmlColor.toLowerCase(Locale.ROOT));
            if (value != null) return value;
        }
        return 0;
    }

    /**
     * Only the exact lowercase string "true" is true, so "TRUE" or "1" give false. The default is
     * used only for null or empty input.
     */
    public static boolean parseBoolean(String value, boolean deft) {
        if (!TextUtils.isEmpty(value)) {
            return "true".equals(value);
        }
        return deft;
    }

    /**
     * When deft is non-null it is changed in place and returned, so a shared default object would
     * be altered; a new FlexDimension is built only when deft is null. "auto" returns
     * FlexDimension.AUTO() whatever deft is. The suffix picks the unit code. px or PX gives 2,
     * with the number truncated, so "12.7px" is 12. "%" gives 1, so "50%" is 50. Anything else
     * gives 0. An unparseable number keeps deft's old value, or 0 when there is no deft. Null or
     * empty input returns deft untouched, possibly null.
     */
    public static FlexDimension parseDimension(String str, FlexDimension deft) {

        if (!TextUtils.isEmpty(str)) {
            int unit;
            float point;
            if (str.equals("auto")) {
                return FlexDimension.AUTO();
            }
            if (deft != null) {
                point = deft.value;
            } else {
                point = 0.0f;
            }
            if (str.endsWith("px") || str.endsWith("PX")) {
                point = (int)(parseFloat(str.substring(0,str.length()-2), point));
                unit = 2; // px
            } else if (str.endsWith("%")) {
                point = parseFloat(str.substring(0, str.length()-1), point);
                unit = 1; // percent
            } else {
                point = parseFloat(str, point);
                unit = 0; // plain number
            }
            if (deft == null) {
                deft = new FlexDimension(point, unit);
            } else {
                deft.type = unit;
                deft.value = point;
            }
        }
        return deft;
    }

    public static int parseFlexAlign(String alignStr, int deft) {

        // HashMap allows a null key, so null input simply finds nothing and returns deft.
        Integer value = (Integer) sFlexAlignMap.get(alignStr);
        return value != null ? value : deft;
    }

    public static int parseFlexDirection(String direction, int value) {

        Integer ret = (Integer) sFlexDirectionMap.get(direction);
        return ret != null ? ret : value;
    }

    /**
     * Accepts whatever Float.parseFloat accepts, including forms such as "1e3" and "NaN"; anything
     * else returns deft.
     */
    public static float parseFloat(String str, float deft) {

        if (!TextUtils.isEmpty(str)) {
            try {
                return Float.parseFloat(str);
            } catch (NumberFormatException e) {}
        }
        return deft;
    }

    /**
     * Out-of-range input such as "3000000000" fails to parse and returns deft.
     */
    public static int parseIntValue(String str, int deft) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Integer.parseInt(str);
            } catch (Throwable e) {}
        }

        return deft;
    }

    public static long parseLongValue(String str, long deft) {
        if (!TextUtils.isEmpty(str)) {
            try {
                return Long.parseLong(str);
            } catch (Throwable e) {}
        }

        return deft;
    }
}
