/*
 * Keeps one static map of key to string for the whole process. putValue stores or replaces a
 * value, getValue reads it, and clear empties the map for every caller.
 */
package com.belrovia.wealth.stock.stockdetail.tftemplate;

import android.support.v4.util.ArrayMap;

/**
 * 按key缓存card的值，未缓存时返回空串
 *
 */
public class SDCellEventHelper {

    private static final ArrayMap cellValues = new ArrayMap();

    public static String getValue(String key) {
        // An absent key gives an empty string, but a key stored with a null value is present and
        // gives null.
        return cellValues.containsKey(key) ? (String) cellValues
            .get(key) : "";
    }

    public static void clear() {
        cellValues.clear();
    }

    public static void putValue(String key, String value) {
        cellValues.put(key, value);
    }

}
