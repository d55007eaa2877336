package com.amap.location.core;

/**
 * Told the key of a record that has been handled, so that the record can be dropped from its store.
 */
public interface ResultCallback2 {
    void writeRecord(String key);
}
