package com.alipay.android.phone.mobilecommon.multimediabiz.biz.cache;

import com.alipay.diskcache.DiskCache;

import java.io.File;

/**
 * Holds the key-addressed disk cache of the multimedia services; its files lie in the "disk"
 * folder under MediaDiskCache's root.
 */
public class CacheContext {
    private static CacheContext instance;

    private DiskCache mDiskCache;

    private CacheContext() {
    }

    public static synchronized CacheContext get() {
        if (instance == null) {
            instance = new CacheContext();
        }
        return instance;
    }

    public synchronized DiskCache getDiskCache() {
        if (mDiskCache == null) {
            mDiskCache = new DiskCache(new File(MediaDiskCache.get().getRoot(), "disk"));
        }
        return mDiskCache;
    }
}
