/*
 * Static wrapper over the framework's SecurityCacheService that reads and writes values by user id
 * and key. The *4User variants fill in the last logged-in user id from GlobalConfigHelper.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import com.alipay.mobile.framework.service.common.SecurityCacheService;

public class DiskSecurityUtil {

    private static SecurityCacheService getSecurityCacheService(){
        return (SecurityCacheService) AlipayUtils
                .findServiceByInterface(SecurityCacheService.class);
    }

    public static Object get(String userId, String key, Class targetClass){
        SecurityCacheService service = getSecurityCacheService();
        return service.get(userId, key, targetClass);
    }

    public static Object get4User(String key, Class targetClass){
        // getLastUserId returns an empty string when no user is known, and that empty id is passed
        // through unchanged.
        return get(GlobalConfigHelper.getLastUserId(), key, targetClass);
    }

    public static void set(String userId, String key, Object object){
    	getSecurityCacheService().set(userId, key, object);
    }

    public static void set4User(String key, Object object){
        set(GlobalConfigHelper.getLastUserId(), key, object);
    }
}
