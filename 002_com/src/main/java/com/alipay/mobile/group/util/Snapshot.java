package com.alipay.mobile.group.util;

import java.io.Closeable;
import java.io.InputStream;

/**
 * The values of one cache entry as they were when DiskLruCache.get opened them. Only streams[0]
 * is written by this package's cache, which holds one value per entry.
 */
public final class Snapshot implements Closeable {
    public final String key;
    public final InputStream[] streams;

    Snapshot(String key, InputStream[] streams) {
        this.key = key;
        this.streams = streams;
    }

    @Override
    public final void close() {
        for (InputStream in : streams) {
            MiscUtil.closeQuietly(in);
        }
    }
}
