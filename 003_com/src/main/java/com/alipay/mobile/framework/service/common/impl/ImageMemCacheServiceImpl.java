package com.alipay.mobile.framework.service.common.impl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.LruCache;

import com.alipay.mobile.framework.service.common.ImageMemCacheService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The application's bitmap memory cache: an LruCache measured in bitmap bytes, an eighth of the
 * heap. The callers put (owner, group, key, bitmap) and get (owner, key): the arguments are read
 * in that order, and a bitmap is found by its key alone.
 */
public class ImageMemCacheServiceImpl extends ImageMemCacheService {

    /** The cache's limit in bytes: an eighth of the heap the VM may use. */
    static final long MAX_SIZE = Runtime.getRuntime().maxMemory() / 8;

    private static final class Entry {
        final String group;
        final Bitmap bitmap;

        Entry(String group, Bitmap bitmap) {
            this.group = group;
            this.bitmap = bitmap;
        }
    }

    private final LruCache<String, Entry> cache = new LruCache<String, Entry>((int) Math.min(MAX_SIZE, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Entry entry) {
            return Math.max(1, entry.bitmap.getRowBytes() * entry.bitmap.getHeight());
        }
    };

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        cache.evictAll();
    }

    @Override
    public Bitmap get(String owner, String key) {
        if (key == null) {
            return null;
        }
        Entry entry = cache.get(key);
        return entry == null ? null : entry.bitmap;
    }

    /**
     * A null or recycled bitmap is not kept.
     */
    @Override
    public void put(String owner, String group, String key, Bitmap data) {
        if (key == null || data == null || data.isRecycled()) {
            return;
        }
        cache.put(key, new Entry(group, data));
    }

    @Override
    public long getMaxsize() {
        return cache.maxSize();
    }

    @Override
    public void removeByGroup(String group) {
        List<String> keys = new ArrayList<String>();
        for (Map.Entry<String, Entry> e : cache.snapshot().entrySet()) {
            String g = e.getValue().group;
            if (group == null ? g == null : group.equals(g)) {
                keys.add(e.getKey());
            }
        }
        for (String key : keys) {
            cache.remove(key);
        }
    }

    @Override
    public Bitmap remove(String key) {
        if (key == null) {
            return null;
        }
        Entry entry = cache.remove(key);
        return entry == null ? null : entry.bitmap;
    }

    @Override
    public long getSize() {
        return cache.size();
    }
}
