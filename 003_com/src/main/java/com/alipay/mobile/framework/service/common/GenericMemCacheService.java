package com.alipay.mobile.framework.service.common;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.CommonService;

/**
 * Service for application default cache divides cache to group,owner and key
 */
public abstract class GenericMemCacheService extends CommonService {
    /**
     * Never runs; it only references ClassVerifier.
     */
    public GenericMemCacheService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * cache get
     */
    public abstract Object get(String group, String key);

    /**
     * cache put
     */
    public abstract void put(String group, String key, String owner, Object data);

    /**
     * remove cache by group
     */
    public abstract void removeByGroup(String group);
    /**
     * remove one cache by key
     */
    public abstract Object remove(String key);
    /**
     * remove cache by owner
     */
    public abstract void removeByOwner(String owner);
}
