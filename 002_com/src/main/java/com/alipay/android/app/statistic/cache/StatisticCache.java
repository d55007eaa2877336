/*
 * Process-wide two-level store of statistic values: an integer sequence selects a map, and a
 * string key selects a value within it. Every access locks on the class. A sequence's map is
 * created on its first put and dropped whole by remove.
 */
package com.alipay.android.app.statistic.cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 工具类，obj缓存管理，以key-value的形式，按照优先级缓存对象，
 */
public class StatisticCache {
    /**
     * Maps a boxed Integer sequence to a HashMap of keys to values.
     */
    private static Map cache = new HashMap();

    /**
     * Reads only sequence -1; gives null when the key is absent or the value is not a String.
     */
    public static String getString(String key) {
        Object obj = get(-1, key);
        return (obj != null && obj instanceof String) ? (String) obj : null;
    }

    public static Boolean getBoolean(int seq, String key) {
        Object obj = get(seq, key);
        // A missing or non-Boolean value comes back as FALSE, never null.
        return (obj != null && obj instanceof Boolean) ? (Boolean) obj : Boolean.FALSE;
    }

    private static Object get(int seq, String key) {
        synchronized (StatisticCache.class) {
            if (!cache.containsKey(seq)) {
                return null;
            } else {
                Map temp = (Map) cache.get(seq);
                if (temp.containsKey(key)) {
                    return temp.get(key);
                } else {
                    return null;
                }
            }
        }
    }

    public static void put(int seq, String key, Object value) {
        synchronized (StatisticCache.class) {
            Map temp = null;
            // A sequence mapped to null also gets a fresh map here.
            if (cache.containsKey(seq) && cache.get(seq) != null) {
                temp = (Map) cache.get(seq);
            } else {
                temp = new HashMap();
                cache.put(seq, temp);
            }
            temp.put(key, value);
        }
    }

    /**
     * Drops all cached values stored under the given key.
     */
    public static void remove(int priority) {
        synchronized (StatisticCache.class) {
            // The argument is the sequence used by put and get, so every key stored under it goes
            // at once.
            cache.remove(priority);
        }
    }
}
