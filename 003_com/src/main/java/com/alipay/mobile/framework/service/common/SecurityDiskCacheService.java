package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.framework.service.CommonService;

/**
 * A disk cache whose entries are stored encrypted; open before use and close after.
 */
public abstract class SecurityDiskCacheService extends CommonService {

    public abstract void open();

    public abstract void close();

    /**
     * The data under the key, or null when there is none or it has expired.
     */
    public abstract byte[] get(String owner, String key);

    /**
     * Stores the data under the key for period milliseconds from createTime.
     */
    public abstract void put(String owner, String group, String key, byte[] data, long createTime, long period,
                             String contentType);

    public abstract void remove(String key);

    /**
     * Removes every entry put with this group.
     */
    public abstract void removeByGroup(String group);

    /**
     * Removes every entry put by this owner.
     */
    public abstract void removeByOwner(String owner);

    public abstract String getDirectory();

    public abstract long getMaxsize();

    /**
     * How many bytes the entries take now.
     */
    public abstract long getSize();
}
