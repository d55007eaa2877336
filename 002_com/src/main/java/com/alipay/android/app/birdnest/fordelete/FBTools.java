/*
 * Static helpers for display density and color strings. getDensity reads the default display's
 * metrics once through the window service and keeps both the metrics and the density in static
 * fields for later calls. parseColor accepts '#rgb', '#rrggbb', longer '#' strings cut to seven
 * characters, and 'rgb(...)' or 'rgba(...)' forms. It falls back to opaque grey for anything
 * empty, unrecognised or failing to parse.
 */
package com.alipay.android.app.birdnest.fordelete;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class FBTools {
    /**
     * -1 marks the density as not yet read, and getDensity compares against it.
     */
    private static float density = -1f;
    private static DisplayMetrics metrics = null;
    private static int cachedWidth = -1;
    private static int cachedHeight = -1;

    public static float getDensity(Context context) {
        if (density == -1) {
            if (metrics == null) {
                metrics = new DisplayMetrics();
                ((WindowManager) context.getSystemService("window")).getDefaultDisplay()
                    .getMetrics(metrics);
            }
            density = metrics.density;
        }
        return density;
    }

    public static int parseColor(String colorValue) {
        // Returned when the input is empty, matches neither prefix, or parsing throws.
        int color = 0xff888888;
        try {
            if (!TextUtils.isEmpty(colorValue)) {
                if (colorValue.startsWith("#")) {
                    if (colorValue.startsWith("#")) {
                        // Longer strings keep '#' plus the first six characters, e.g. '#12345678'
                        // becomes '#123456'.
                        if (colorValue.length() > 7) {
                            colorValue = colorValue.substring(0, 7);
                        } else if (colorValue.length() == 4) {
                            // expand "#rgb" to "#rrggbb"
                            char[] oldC = colorValue.toCharArray();
                            char[] newC = new char[7];
                            newC[0] = oldC[0];
                            // Each digit at index i goes to slots 2i-1 and 2i. For '#abc', 'a'
                            // fills 1 and 2, 'b' fills 3 and 4, 'c' fills 5 and 6, giving
                            // '#aabbcc'.
                            for (int i = 1; i < oldC.length; i++) {
                                newC[(i * 2) - 1] = oldC[i];
                                newC[2 * i] = oldC[i];
                            }
                            colorValue = new String(newC);
                        }
                    }
                    color = Color.parseColor(colorValue);
                } else if (colorValue.startsWith("rgb")) {
                    color = parseRgbColor(colorValue);
                }
            }
        } catch (Exception localException) {

        }

        return color;
    }

    private static int parseRgbColor(String colorValue) {
        // Red, green and blue default to 0 and alpha to an opaque 255 when fewer parts are given.
        int[] colors = new int[] { 0, 0, 0, 255 };

        // Takes the text between the first '(' and the first ')', so 'rgba(10, 20, 30, 0.5)'
        // yields '10, 20, 30, 0.5'.
        String rgb = colorValue.substring(colorValue.indexOf("(") + 1,
            colorValue.indexOf(")"));
        String[] subColors = rgb.split(",");
        for (int i = 0; i < subColors.length; i++) {
            // An alpha of 0.5 becomes (int) 127.5 = 127. A fifth part would index past the array,
            // and the exception makes parseColor return grey.
            if (i == 3) {
                // alpha is given as a fraction of 1
                colors[i] = (int) (255 * Float.parseFloat(subColors[i]
                    .trim()));
            } else {
                colors[i] = Integer.parseInt(subColors[i].trim());
            }
        }
        return Color.argb(colors[3], colors[0], colors[1], colors[2]);
    }
}
