/*
 * Synchronized list of recently put values, newest at index 0. put moves an equal existing value
 * to the front and drops the last entry once the list is full.
 */
package com.alipay.android.fortune.service.fin;

import java.util.LinkedList;

public class LRUCache {

    /**
     * Static, so every instance uses the capacity passed to the most recently built one.
     */
    private static int maxSize = 0;
    private LinkedList items;

    public LRUCache(int capacity) {
        maxSize = capacity;
        items = new LinkedList();
    }

    private void evictOldest() {
        synchronized (this) {
            // Runs before the add; e.g. with capacity 3 and three items it removes one, and the
            // new value brings the size back to three.
            if (this.size() > maxSize - 1) {
                this.items.removeLast();
            }
        }
    }

    public void clear() {
        synchronized (this) {
            this.items.clear();
        }
    }

    public Object get(int index) {
        synchronized (this) {
            return this.items.get(index);
        }
    }

    public void put(Object value) {
        synchronized (this) {
            if (this.items != null && this.items.contains(value)) {
                this.items.remove(value);
            }

            this.evictOldest();
            this.items.addFirst(value);
        }
    }

    public int size() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public String toString() {
        return this.items.toString();
    }
}
