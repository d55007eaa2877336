package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;
import android.util.LruCache;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.CacheManagerService;
import com.alipay.mobile.framework.service.common.DiskCacheService;
import com.alipay.mobile.framework.service.common.GenericMemCacheService;

/**
 * The cache in front of memory and disk. put2Cache keeps memData in memory (with its expiry) and
 * diskData in the framework's DiskCacheService; getValue looks in memory first, then on disk,
 * where it finds the disk data. getMemCacheService hands out the framework's
 * GenericMemCacheService (one of its own when none is registered) for the callers that use it
 * directly.
 */
public class CacheManagerServiceImpl extends CacheManagerService {

    /** How many values the memory side of put2Cache holds. */
    static final int MEM_ENTRIES = 128;

    private static final class Entry {
        final Object value;
        final long expire;

        Entry(Object value, long expire) {
            this.value = value;
            this.expire = expire;
        }
    }

    private final LruCache<String, Entry> memValues = new LruCache<String, Entry>(MEM_ENTRIES);
    private GenericMemCacheService memCacheService;
    private DiskCacheService ownDiskCache;

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        memValues.evictAll();
    }

    private MicroApplicationContext getContext() {
        MicroApplicationContext context = getMicroApplicationContext();
        if (context == null && LauncherApplicationAgent.getInstance() != null) {
            context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        }
        return context;
    }

    @Override
    public synchronized GenericMemCacheService getMemCacheService() {
        if (memCacheService == null) {
            MicroApplicationContext context = getContext();
            if (context != null) {
                memCacheService = context.findServiceByInterface(GenericMemCacheService.class.getName());
            }
            if (memCacheService == null) {
                memCacheService = new GenericMemCacheServiceImpl();
                if (context != null) {
                    memCacheService.attachContext(context);
                }
            }
        }
        return memCacheService;
    }

    private synchronized DiskCacheService getDiskCache() {
        MicroApplicationContext context = getContext();
        DiskCacheService disk = context == null ? null
                : (DiskCacheService) context.findServiceByInterface(DiskCacheService.class.getName());
        if (disk == null) {
            if (ownDiskCache == null) {
                ownDiskCache = new DiskCacheServiceImpl();
                if (context != null) {
                    ownDiskCache.attachContext(context);
                }
            }
            disk = ownDiskCache;
        }
        return disk;
    }

    private static String memKey(String owner, String key) {
        return owner + "|" + key;
    }

    /**
     * Memory first, then the disk's data under the key; null when neither holds a live value.
     */
    @Override
    public Object getValue(String owner, String key) {
        if (key == null) {
            return null;
        }
        Entry entry = memValues.get(memKey(owner, key));
        if (entry != null) {
            if (entry.expire <= 0 || entry.expire >= System.currentTimeMillis()) {
                return entry.value;
            }
            memValues.remove(memKey(owner, key));
        }
        DiskCacheService disk = getDiskCache();
        disk.open();
        try {
            return disk.get(owner, key);
        } finally {
            disk.close();
        }
    }

    /**
     * A period of 0 or less keeps the values until they are replaced.
     */
    @Override
    public void put2Cache(String owner, String group, String key, byte[] diskData, Object memData,
                          long createTime, long period, String contentType) {
        if (key == null) {
            return;
        }
        long start = createTime > 0 ? createTime : System.currentTimeMillis();
        long expire = period > 0 ? start + period : 0;
        if (memData != null) {
            memValues.put(memKey(owner, key), new Entry(memData, expire));
        } else {
            memValues.remove(memKey(owner, key));
        }
        if (diskData != null) {
            DiskCacheService disk = getDiskCache();
            disk.open();
            try {
                disk.put(owner, group, key, diskData, start, period, contentType);
            } finally {
                disk.close();
            }
        }
    }
}
