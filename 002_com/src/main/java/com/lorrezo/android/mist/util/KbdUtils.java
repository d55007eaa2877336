/*
 * Small static helpers: dp-to-pixel conversion with a cached density, a 500 ms click debounce, an
 * md5 digest through the configured encrypt provider, and parsing of unit-suffixed dimension
 * strings.
 */
package com.lorrezo.android.mist.util;

import android.content.Context;
import android.util.TypedValue;

import com.lorrezo.android.mist.api.MistCore;

public class KbdUtils {

    private static long lastClickTime;

    static class UnitEntry {
        int len;
        String name;
        int unit;

        UnitEntry(String str, int l, int i) {
            this.name = str;
            this.len = l;
            this.unit = i;
        }
    }

    /**
     * A value of -1 means not yet read; dp2Px fills it on first use.
     */
    private static float cachedDensity = -1.0f;

    /**
     * The unit codes are the TypedValue COMPLEX_UNIT constants from px (0) to mm (5). Each len is
     * the suffix length that is cut off before parsing the number.
     */
    static UnitEntry[] units = {new UnitEntry("px", 2, 0), new UnitEntry("dip", 3, 1), new UnitEntry("dp", 2, 1), new UnitEntry("sp", 2, 2), new UnitEntry("pt", 2, 3), new UnitEntry("in", 2, 4), new UnitEntry("mm", 2, 5)};

    public static int dp2Px(Context context,float temDp) {
        // Density is read only once; later calls ignore context. A reported density of 0 is
        // replaced by 1.5.
        if (0.0f >= cachedDensity) {
            if(context==null){
                context = MistCore.getInstance().getConfig().getClientInfoProvider().getApplicationContext();
            }
            cachedDensity = context.getResources().getDisplayMetrics().density;
            if (cachedDensity == 0.0f) {
                cachedDensity = 1.5f;
            }
        }
        // Rounds half up: density 2.0 and 10.3dp give 20.6 + 0.5 = 21.1, which becomes 21.
        return (int) ((cachedDensity * temDp) + 0.5f);
    }

    public static boolean isFastClick() {
        synchronized (KbdUtils.class) {
            long time = System.currentTimeMillis();
            // Returns true for any call within 500 ms of the last accepted click. A rejected call
            // does not move the window.
            if (time - lastClickTime < 500) {
                return true;
            }
            lastClickTime = time;
            return false;
        }
    }

    public static String md5Encrypt(String source) {
        return MistCore.getInstance().getConfig().getEncryptProvider().encryptToText("md5", source);
    }

    public static float parseDimension(Context context, String str) {
        float f = 0.0f;
        if (str != null) {
            str = str.trim();
            for (UnitEntry unitEntry : units) {
                // The first matching suffix wins. "12dp" uses len 2, parses "12" and converts it
                // as DIP. A string with no known suffix, or with a bad number, yields 0.
                if (str.endsWith(unitEntry.name)) {
                    try {
                        f = Float.parseFloat(str.substring(0, str.length() - unitEntry.len));
                        return TypedValue.applyDimension(unitEntry.unit, f, context.getResources().getDisplayMetrics());
                    } catch (NumberFormatException e) {
                        return 0.0f;
                    }
                }
            }
        }
        return 0.0f;
    }
}
