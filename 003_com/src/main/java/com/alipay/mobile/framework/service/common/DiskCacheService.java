package com.alipay.mobile.framework.service.common;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.CommonService;

/**
 * Service for application default Disk Cache
 */
public abstract class DiskCacheService extends CommonService {
    public DiskCacheService() {
        // Boolean.FALSE unboxes to false; this block never runs and only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * get cache..
     * @param group cache group
     * @param key cache key
     * @return File data 
     */
    public abstract byte[] get(String group, String key);

    /**
     * put cache into default cache
     */
    public abstract void put(String group, String key, String owner, byte[] data, long startindex, long length ,String fileName);

    /**
     * get the default cache directory
     */
    public abstract String getDirectory();

    /**
     * get cache max size
     */
    public abstract long getMaxsize();

    /**
     * remove many cache by group
     */
    public abstract void removeByGroup(String group);

    /**
     * remove one cache
     */
    public abstract void remove(String key);

    /**
     * remove cache by owner
     */
    public abstract void removeByOwner(String owner);

    /**
     * get the cache size
     */
    public abstract long getSize();

    /**
     * open cache.
     */
	public abstract void open();

    /**
     * close cache.
     */
	public abstract void close();
}
