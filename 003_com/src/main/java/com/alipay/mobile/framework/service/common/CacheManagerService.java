package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.framework.service.CommonService;

/**
 * The program's cache in front of the memory cache and the disk cache: values are looked up in
 * memory first, then on disk.
 */
public abstract class CacheManagerService extends CommonService {

    /**
     * The memory cache this manager keeps.
     */
    public abstract GenericMemCacheService getMemCacheService();

    /**
     * The value under the key, or null when there is none or it has expired.
     */
    public abstract Object getValue(String owner, String key);

    /**
     * Stores memData in memory and diskData on disk under the key, for period milliseconds from
     * createTime.
     */
    public abstract void put2Cache(String owner, String group, String key, byte[] diskData, Object memData,
                                   long createTime, long period, String contentType);
}
