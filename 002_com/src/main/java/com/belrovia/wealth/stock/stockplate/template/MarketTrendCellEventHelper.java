/*
 * Holds process-wide text keyed by type in one static map, so a value put from anywhere stays
 * visible to every lookup until clear empties it.
 */
package com.belrovia.wealth.stock.stockplate.template;

import android.support.v4.util.ArrayMap;

public class MarketTrendCellEventHelper {
    private static final ArrayMap<String, String> textMap = new ArrayMap<>();

    /**
     * Returns the empty string for a type that was never put.
     */
    public static String lookup(String type) {
        String text = "";
        if (textMap.containsKey(type)) {
            text = textMap.get(type);
        }
        return text;
    }

    public static void clear() {
        textMap.clear();
    }

    public static void put(String type, String text) {
        textMap.put(type, text);
    }
}
