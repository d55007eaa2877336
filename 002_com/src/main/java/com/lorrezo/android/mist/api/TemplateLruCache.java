/*
 * Lazily builds one static LruCache from String keys to Template objects, sized from the native
 * heap. Callers share it through obtainTemplateCache; resetCache drops the reference so the next
 * obtain call builds a fresh, empty cache.
 */
package com.lorrezo.android.mist.api;

import android.os.Debug;
import android.support.v4.util.LruCache;

import com.lorrezo.android.mist.util.KbdLog;

/**
 * Template Cache
 *
 */
public class TemplateLruCache {
    private static LruCache cache;

    public static LruCache obtainTemplateCache() {
        if (cache == null) {
            final int min = 1024;
            // The cast applies before dividing; for a 67,108,864 heap this gives 4,194,304 size
            // units, and the floor below keeps it at least 1024.
            int cacheSize = (int) Debug.getNativeHeapSize() / 16;
            KbdLog.d("Template Cache Size:" + Math.max(cacheSize, min));
            cache = new LruCache<String, Template>(Math.max(cacheSize, min)) {
                @Override
                protected final int sizeOf(String key, Template value) {
                    int mem = 0;
                    if (value != null && value.data != null) {
                        // Each String char counts as 4 units, so 100 chars cost 400; non-String
                        // data costs 16 plus the id length; null data costs 0.
                        mem = value.data instanceof String ? ((String) value.data).length() * 4 : 16 + value.id.length();
                    }
                    return mem;
                }
            };
        }
        return cache;
    }

    public static void resetCache() {
        cache = null;
    }
}
