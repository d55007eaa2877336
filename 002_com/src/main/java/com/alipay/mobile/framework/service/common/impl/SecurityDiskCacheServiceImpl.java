/*
 * Exposes a SecurityLruDiskCache through the SecurityDiskCacheService interface by passing calls
 * to one cache object held in a field. That field is set once, at construction. Open, close, put,
 * get, removal by key or group, and the directory and size queries go straight to the cache with
 * no added checks. The cache's own rules on keys, expiry and capacity therefore apply unchanged.
 */
package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;

import com.alipay.mobile.common.cache.disk.lru.SecurityLruDiskCache;
import com.alipay.mobile.framework.service.common.SecurityDiskCacheService;

/**
 * 服务的缺省实现类
 *
 */
public class SecurityDiskCacheServiceImpl extends SecurityDiskCacheService {
    private SecurityLruDiskCache securityLruCache;

    public SecurityDiskCacheServiceImpl() {
        // The no-argument form uses the shared instance from SecurityLruDiskCache.getInstance();
        // the other constructor lets a caller supply a different cache.
        this(SecurityLruDiskCache.getInstance());
    }

    public SecurityDiskCacheServiceImpl(SecurityLruDiskCache lruDiskCache) {
        this.securityLruCache = lruDiskCache;
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    public void remove(String key) {
        securityLruCache.remove(key);
    }

    @Override
    public void removeByGroup(String key) {
        securityLruCache.removeByGroup(key);
    }

    @Override
    public void removeByOwner(String owner) {
    }

    @Override
    public void close() {
        securityLruCache.close();
    }

    @Override
    public String getDirectory() {
        return securityLruCache.getDirectory();
    }

    @Override
    public long getMaxsize() {
        return securityLruCache.getMaxsize();
    }

    @Override
    public long getSize() {
        return securityLruCache.getSize();
    }

    @Override
    public void open() {
        securityLruCache.open();
    }

    @Override
    public void put(String key, String id, String biztype, byte[] buffer, long timeStampCur,
            long maxAge, String ownerId) {
        // All seven arguments pass through in the same order, so the cache alone decides how
        // timeStampCur and maxAge govern expiry.
        securityLruCache.put(key, id, biztype, buffer, timeStampCur, maxAge, ownerId);
    }

    @Override
    public byte[] get(String id, String biztype) {
        return securityLruCache.get(id,biztype);
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }
}
