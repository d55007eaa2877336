package com.alipay.mobile.nebula.provider;

/**
 * Key-value store that H5 pages keep data in by name.
 */
public interface H5CacheProvider {

    String get(String name);

    boolean has(String name);

    /** Removes the entry and gives the value it had. */
    String remove(String name);

    void set(String name, String value);

    /** isLocalCache asks for storage on this device only. */
    void set(String name, String value, boolean isLocalCache);
}
