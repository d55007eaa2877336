/*
 * Helpers for price charts and their text: the lowest and highest value in a list of numeric
 * strings, dp and sp converted to whole pixels, and text width and height measured with a Paint.
 */
package com.belrovia.wealth.stock.stockdetail.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import java.util.ArrayList;

public class StockGraphicsUtils {
    // Empty and "null" entries are skipped.
    public static float getMinValue(ArrayList<String> priceList) {
        // Returns 0 when the list is empty or every entry is skipped.
        float minValue = 0.0f;
        boolean hasValue = false;
        for (int i = 0; i < priceList.size(); i++) {
            if (!TextUtils.isEmpty(priceList.get(i)) && !"null".equals(priceList.get(i))) {
                // The first usable entry seeds the minimum, so a skipped entry never takes part;
                // for example, ["", "3.5", "2.1"] seeds 3.5 and ends at 2.1.
                if (!hasValue) {
                    minValue = Float.valueOf(priceList.get(i)).floatValue();
                    hasValue = true;
                } else {
                    float preValue = minValue;
                    Float curValue = Float.valueOf(priceList.get(i));
                    minValue = curValue.floatValue() < preValue ? curValue.floatValue() : preValue;
                }
            }
        }
        return minValue;
    }

    // Empty and "null" entries are skipped.
    public static float getMaxValue(ArrayList<String> priceList) {
        float maxValue = 0.0f;
        for (int i = 0; i < priceList.size(); i++) {
            // Float.valueOf throws NumberFormatException for any other non-numeric text, so
            // entries must be numbers, empty or "null".
            if (!TextUtils.isEmpty(priceList.get(i)) && !"null".equals(priceList.get(i))) {
                if (i == 0) {
                    maxValue = Float.valueOf(priceList.get(0)).floatValue();
                } else {
                    float preValue = maxValue;
                    Float curValue = Float.valueOf(priceList.get(i));
                    maxValue = curValue.floatValue() > preValue ? curValue.floatValue() : preValue;
                }
            }
        }
        return maxValue;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel; for
        // example, density 2.75 and 10dp give 27.5 + 0.5 = 28.
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    // 14sp in pixels.
    public static int getDefaultTextSizePx(Context context) {
        // scaledDensity includes the user's font scale; at 3.0, 14 * 3.0 + 0.5 = 42.5, which
        // truncates to 42.
        return (int) ((context.getResources().getDisplayMetrics().scaledDensity * 14.0f) + 0.5f);
    }

    public static int measureTextWidth(Paint paint, String sampleString) {
        // The float width is truncated, not rounded, so 37.8 becomes 37.
        return (int) paint.measureText(sampleString);
    }

    public static int getTextHeight(Paint paint, String str) {
        Rect rect = new Rect();
        // These are the bounds of the actual glyphs, so the height depends on the characters ("a"
        // is shorter than "Ag"); str must be non-null.
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.height();
    }
}
