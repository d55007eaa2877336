/*
 * Remembers, for each city id, the page type last used, and keeps up to five cities in
 * least-recently-used order. The history is saved as a text string through SharedCacheHelper. The
 * single instance loads that string when it is created, and updateCache writes the whole map back
 * after every change. getRequestPageName uses the map to pick the page type to ask for next.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util;

import android.text.TextUtils;

import com.alipay.android.phone.discovery.o2ohome.util.SharedCacheHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public class PageNameCacheHelper {
    public static final String CACHE_KEY = "CACHE_LIST";
    public static final int COMMON_INDEX = 0;
    public static final int MAX_CACHE_SIZE = 5;
    public static final int TRAVEL_INDEX = 1;
    public static final String[] pageTypeArray = {"common", "travel"};
    public static String PageNameCache = "LruCache";
    private static SharedCacheHelper sharedCache;
    /**
     * Access order (true) moves an entry to the end on get or put, and removeEldestEntry drops the
     * least recently used entry once a sixth arrives. The initial capacity works out to ceil(6.67)
     * + 1 = 8.
     */
    Map mHistoryCityLRU = new LinkedHashMap<String, String>(((int) Math.ceil(6.666666507720947d)) + 1, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry entry) {
            return size() > 5;
        }

        // Serialized as "key:value,key:value"
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            for (Map.Entry entry : entrySet()) {
                sb.append(String.format("%s:%s,", entry.getKey(), entry.getValue()));
            }
            // Drops the trailing comma: {"1": "common", "2": "travel"} becomes
            // "1:common,2:travel", and an empty map becomes "".
            return (sb.length() > 1 ? sb.deleteCharAt(sb.length() - 1) : sb).toString();
        }
    };

    /**
     * The holder creates the instance on the first getInstance call, and JVM class initialisation
     * makes that creation happen once.
     */
    static class CacheHolder {
        static final PageNameCacheHelper instance = new PageNameCacheHelper();

        private CacheHolder() {
        }
    }

    PageNameCacheHelper() {
        loadCache();
    }

    private void loadCache() {
        if (sharedCache == null) {
            sharedCache = new SharedCacheHelper(PageNameCache);
        }
        String string = sharedCache.getString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(string)) {
            // Entries are read back in their saved order, oldest first, which restores the same
            // recency order in the map.
            String[] entries = string.split(",");
            if (entries != null && entries.length > 0) {
                for (String entry : entries) {
                    String[] pair = entry.split(":");
                    // Pairs with an empty city id or page type are skipped.
                    if (!TextUtils.isEmpty(pair[0]) && !TextUtils.isEmpty(pair[1])) {
                        this.mHistoryCityLRU.put(pair[0], pair[1]);
                    }
                }
            }
        }
    }

    public static final PageNameCacheHelper getInstance() {
        return CacheHolder.instance;
    }

    public Map getHistory() {
        return this.mHistoryCityLRU;
    }

    public String getRequestPageName(String cityId) {
        String pageName = "";
        // Scans entrySet rather than calling get, so looking up a city does not change its
        // recency.
        for (Map.Entry entry : (java.util.Set<Map.Entry>) this.mHistoryCityLRU.entrySet()) {
            if (((String) entry.getKey()).equals(cityId)) {
                pageName = (String) entry.getValue();
                break;
            }
        }
        // Request the other page type than the cached one
        int i = 0;
        while (true) {
            if (i >= pageTypeArray.length) {
                break;
            } else if (pageName.equals(pageTypeArray[i])) {
                // (i + 1) % 2 swaps the two types, so a cached "common" requests "travel" and the
                // reverse. A city with no entry, or an unknown value, passes through unchanged,
                // giving "" in the first case.
                pageName = pageTypeArray[(i + 1) % 2];
                break;
            } else {
                i++;
            }
        }
        return pageName;
    }

    public void updateCache(String cityId, String pageName) {
        // Empty ids or page names are ignored, so neither the map nor the stored copy changes.
        if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(pageName)) {
            this.mHistoryCityLRU.put(cityId, pageName);
            sharedCache.setString(CACHE_KEY, this.mHistoryCityLRU.toString());
        }
    }
}
