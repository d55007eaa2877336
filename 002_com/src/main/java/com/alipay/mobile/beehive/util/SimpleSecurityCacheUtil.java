package com.alipay.mobile.beehive.util;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.framework.service.common.SecurityCacheService;

/**
 * Plain key-value use of the encrypted cache service, under one owner for the shared components.
 */
public class SimpleSecurityCacheUtil {
    private static final String OWNER = "beehive";

    private static SecurityCacheService getService() {
        return MicroServiceUtil.getMicroService(SecurityCacheService.class);
    }

    public static void setString(String key, String value) {
        setObject(key, value);
    }

    public static String getString(String key) {
        SecurityCacheService service = getService();
        return service == null ? null : service.getString(OWNER, key);
    }

    public static void setObject(String key, Object value) {
        SecurityCacheService service = getService();
        if (service != null) {
            service.set(OWNER, key, value);
        }
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        SecurityCacheService service = getService();
        return service == null ? null : service.get(OWNER, key, clazz);
    }

    public static <T> T getObject(String key, TypeReference<T> typeReference) {
        SecurityCacheService service = getService();
        return service == null ? null : service.get(OWNER, key, typeReference);
    }

    public static void remove(String key) {
        SecurityCacheService service = getService();
        if (service != null) {
            service.remove(key);
        }
    }
}
