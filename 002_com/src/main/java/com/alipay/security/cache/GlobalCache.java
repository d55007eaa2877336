package com.alipay.security.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide cache of the security SDK's values: one table of string pairs for each app name
 * (or for "switch", the SDK's switches). getValue/setValue/putValue are the names some callers
 * use for get/put.
 */
public class GlobalCache {

    private static final Map<String, Map<String, String>> TABLES = new HashMap<String, Map<String, String>>();

    public static synchronized String get(String appName, String key) {
        Map<String, String> table = TABLES.get(appName);
        return table == null ? null : table.get(key);
    }

    public static synchronized void put(String appName, String key, String value) {
        Map<String, String> table = TABLES.get(appName);
        if (table == null) {
            table = new HashMap<String, String>();
            TABLES.put(appName, table);
        }
        table.put(key, value);
    }

    public static synchronized void remove(String appName, String key) {
        Map<String, String> table = TABLES.get(appName);
        if (table != null) {
            table.remove(key);
        }
    }

    public static String getValue(String appName, String key) {
        return get(appName, key);
    }

    /** Puts the value; true once it is in the table. */
    public static boolean setValue(String appName, String key, String value) {
        put(appName, key, value);
        return true;
    }

    public static void putValue(String appName, String key, String value) {
        put(appName, key, value);
    }
}
