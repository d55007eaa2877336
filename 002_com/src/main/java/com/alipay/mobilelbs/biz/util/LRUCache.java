package com.alipay.mobilelbs.biz.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 
 * @Title LRUCache.java
 * @Description 封装了一个线程不安全的LRU Cache
 * 
 */
public class LRUCache extends LinkedHashMap {

    /**
     * Cache容量
     */
    private int mCacheSize;

    /**
     * Construct LRU
     * 
     * @param cacheSize cache size; when reach this size, auto remove the oldest entry.
     */
    public LRUCache(int cacheSize) {
        // Initial capacity is ceil(size / 0.75) + 1, so the table never rehashes before eviction
        // starts; for 10 this is ceil(13.34) + 1 = 15. Access order is true, so get also reorders
        // entries and reads must be synchronized too.
        super((int) Math.ceil(cacheSize / 0.75) + 1, 0.75f, true);
        mCacheSize = cacheSize;
    }

    public int getmCacheSize() {
        return mCacheSize;
    }

    /**
     * Runs after each insert and drops the least recently used entry, which keeps at most
     * mCacheSize entries. A size of 0 evicts every put at once.
     */
    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > mCacheSize;
    }

    @Override
    public String toString() {
        StringBuilder value = new StringBuilder();
        Set entries = entrySet();
        for (Object obj : entries) {
            Map.Entry entry = (Map.Entry) obj;
            value.append(String.format("%s:%s ", entry.getKey(), entry.getValue()));
        }
        return value.toString();
    }

}
