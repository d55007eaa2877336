package com.alipay.mobile.common.cache.disk.lru;

import com.alipay.mobile.framework.service.common.impl.DiskCacheServiceImpl;

/**
 * The disk cache behind SecurityDiskCacheService: the same least-recently-used store as the
 * default disk cache, with its index and entry files in a directory of its own
 * (security_disk_cache) in the app's private cache directory, which only this app can read; the
 * data is not encrypted on top of that. Entries are put as (owner, group, key, data, createTime,
 * period, contentType) and found by their key.
 */
public class SecurityLruDiskCache {
    static final String DIR_NAME = "security_disk_cache";

    private static SecurityLruDiskCache instance;

    private final DiskCacheServiceImpl store = new DiskCacheServiceImpl() {
        @Override
        protected String getDirName() {
            return DIR_NAME;
        }
    };

    public static synchronized SecurityLruDiskCache getInstance() {
        if (instance == null) {
            instance = new SecurityLruDiskCache();
        }
        return instance;
    }

    public void open() {
        store.open();
    }

    public void close() {
        store.close();
    }

    public byte[] get(String owner, String key) {
        return store.get(owner, key);
    }

    public void put(String owner, String group, String key, byte[] data, long createTime, long period, String contentType) {
        store.put(owner, group, key, data, createTime, period, contentType);
    }

    public void remove(String key) {
        store.remove(key);
    }

    public void removeByGroup(String group) {
        store.removeByGroup(group);
    }

    public String getDirectory() {
        return store.getDirectory();
    }

    public long getMaxsize() {
        return store.getMaxsize();
    }

    public long getSize() {
        return store.getSize();
    }
}
