package com.alipay.mobile.common.cache.mem.lru;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The process's one memory cache: each item is kept under its key together with its group and its
 * owner, so that a group's or an owner's items can be dropped at once. Reads keep an item fresh;
 * past the capacity the least recently used item is dropped.
 */
public class LruMemCache {

    private static final int MAX_ENTRIES = 256;

    private static LruMemCache instance;

    private final LinkedHashMap<String, Entry> entries = new LinkedHashMap<String, Entry>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Entry> eldest) {
            return size() > MAX_ENTRIES;
        }
    };

    public static synchronized LruMemCache getInstance() {
        if (instance == null) {
            instance = new LruMemCache();
        }
        return instance;
    }

    /**
     * A later put under the same key replaces the item, its group and its owner.
     */
    public synchronized void put(String group, String key, String owner, Object item) {
        if (key == null) {
            return;
        }
        entries.put(key, new Entry(group, owner, item));
    }

    /**
     * The item under the key, when it was put in this group; null otherwise.
     */
    public synchronized Object get(String group, String key) {
        Entry entry = entries.get(key);
        if (entry == null || !equal(group, entry.group)) {
            return null;
        }
        return entry.item;
    }

    public synchronized Object remove(String key) {
        Entry entry = entries.remove(key);
        return entry == null ? null : entry.item;
    }

    public synchronized void removeByGroup(String group) {
        Iterator<Entry> it = entries.values().iterator();
        while (it.hasNext()) {
            if (equal(group, it.next().group)) {
                it.remove();
            }
        }
    }

    public synchronized void removeByOwner(String owner) {
        Iterator<Entry> it = entries.values().iterator();
        while (it.hasNext()) {
            if (equal(owner, it.next().owner)) {
                it.remove();
            }
        }
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    private static final class Entry {
        final String group;
        final String owner;
        final Object item;

        Entry(String group, String owner, Object item) {
            this.group = group;
            this.owner = owner;
            this.item = item;
        }
    }
}
