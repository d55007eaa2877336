package com.alipay.cube.core;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Hit counters by key, safe to update from several threads. getMap hands out the backing map,
 * whose values are AtomicLong counters.
 */
public class AtomicLongMap {

    private final ConcurrentHashMap<Long, AtomicLong> map;

    private AtomicLongMap(int initialCapacity, float loadFactor) {
        map = new ConcurrentHashMap<Long, AtomicLong>(initialCapacity, loadFactor);
    }

    public static AtomicLongMap create(int initialCapacity, float loadFactor) {
        return new AtomicLongMap(initialCapacity, loadFactor);
    }

    public long incrementAndGet(long key) {
        AtomicLong counter = map.get(key);
        if (counter == null) {
            AtomicLong created = new AtomicLong();
            counter = map.putIfAbsent(key, created);
            if (counter == null) {
                counter = created;
            }
        }
        return counter.incrementAndGet();
    }

    public int size() {
        return map.size();
    }

    public void clear() {
        map.clear();
    }

    public ConcurrentHashMap<Long, AtomicLong> getMap() {
        return map;
    }
}
