package com.alipay.mobile.beehive.util;

import com.alipay.mobile.framework.service.common.SecurityCacheService;

/**
 * Text values kept in the encrypted cache service per owner (a user id, or "AllUser").
 */
public class SecurityCacheManager {
    private static SecurityCacheManager instance;

    public static synchronized SecurityCacheManager getInstance() {
        if (instance == null) {
            instance = new SecurityCacheManager();
        }
        return instance;
    }

    private SecurityCacheService getService() {
        return MicroServiceUtil.getMicroService(SecurityCacheService.class);
    }

    public String getString(String owner, String key) {
        SecurityCacheService service = getService();
        return service == null ? null : service.getString(owner, key);
    }

    public void set(String owner, String key, String value) {
        SecurityCacheService service = getService();
        if (service != null) {
            service.set(owner, key, value);
        }
    }
}
