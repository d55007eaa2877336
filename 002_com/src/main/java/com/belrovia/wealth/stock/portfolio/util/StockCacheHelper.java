/*
 * Stores and reads values in the framework's SecurityCacheService, scoped to the current user.
 * Each call prefixes the caller's key with the logged-in user id, or with a fixed fallback when no
 * user is known, and the getters and setters also pass the id as the owner argument. setObject and
 * setString record the unprefixed key in cacheKeys, and clearMemCache later removes each recorded
 * key from the "MEM" store and empties the list. remove and the getters leave cacheKeys untouched.
 */
package com.belrovia.wealth.stock.portfolio.util;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存模块
 */
public class StockCacheHelper {
    /**
     * Looked up on the first getSecurityCacheService call and reused afterwards.
     */
    private static SecurityCacheService securityCacheService;

    /**
     * Unprefixed keys written through setObject or setString, kept without duplicates or empty
     * entries; read only by clearMemCache.
     */
    private static List cacheKeys;

    /**
     * 添加缓存key
     */
    private static void addCacheKey(String cacheKey) {
        // Locks the class monitor, the same one clearMemCache uses as a synchronized static
        // method, so adding a key cannot interleave with clearing the list.
        synchronized (StockCacheHelper.class) {
            if (null == cacheKeys) {
                cacheKeys = new ArrayList();
            }
            if (!TextUtils.isEmpty(cacheKey)) {
                boolean exist = false;
                // Linear scan with TextUtils.equals, so each write costs time proportional to the
                // number of recorded keys.
                for (int i = 0; i < cacheKeys.size(); i++) {
                    String key = (String) cacheKeys.get(i);
                    if (TextUtils.equals(cacheKey, key)) {
                        exist = true;
                        break;
                    }
                }
                if (!exist) {
                    cacheKeys.add(cacheKey);
                }
            }
        }
    }

    /**
     * 清理内存中的所有缓存
     */
    public static synchronized void clearMemCache() {
        if (null != cacheKeys) {
            // Each recorded key is combined with the user id read at this point, the same way the
            // setters build the stored key.
            String userId = getUserIdForCache();
            // Any exception from the service stops the loop and is swallowed before
            // cacheKeys.clear() runs, so the keys stay recorded for a later call.
            try {
                for (String key : (List<String>) cacheKeys) {
                    getSecurityCacheService().remove(userId + key, "MEM");
                }
                cacheKeys.clear();
            } catch (Exception e) {
            }
        }
    }

    /**
     * 缓存读取
     */
    public static Object getObject(String key, TypeReference typeReference) {
        String userId = getUserIdForCache();
        // With user id "u1" and key "k", the stored entry is "u1k" and it is owned by "u1".
        return getSecurityCacheService().get(userId, userId + key, typeReference);
    }

    /**
     * 缓存读取
     */
    public static Object getObject(String key, Class cls) {
        String userId = getUserIdForCache();
        return getSecurityCacheService().get(userId, userId + key, cls);
    }

    private static SecurityCacheService getSecurityCacheService() {
        if (securityCacheService == null) {
            securityCacheService = (SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext()
                    .findServiceByInterface(SecurityCacheService.class.getName());
        }
        return securityCacheService;
    }

    /**
     * 缓存读取
     */
    public static String getString(String key) {
        String userId = getUserIdForCache();
        return getSecurityCacheService().getString(userId, userId + key);
    }

    private static String getUserIdForCache() {
        // Fallback used when no user info is available or its id is empty, so values written
        // without a login are shared under this prefix.
        String userId = "CACHE-USERID";
        UserInfoHelper userInfoHelper = UserInfoHelper.getInstance();
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        UserInfo userInfo = userInfoHelper.getUserInfo(microApplicationContext);
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            userId = userInfo.getUserId();
        }
        return userId;
    }

    /**
     * 清理特定缓存
     */
    public static void remove(String key) {
        String userId = getUserIdForCache();
        // Uses the one-argument remove rather than the "MEM" form, and the key stays in cacheKeys,
        // so a later clearMemCache will try to remove it again.
        getSecurityCacheService().remove(userId + key);
    }

    /**
     * 缓存写入
     */
    public static void setObject(String key, Object value) {
        String userId = getUserIdForCache();
        getSecurityCacheService().set(userId, userId + key, value);
        // Recorded after the write so clearMemCache can find it; the unprefixed key is kept, not
        // the user-prefixed one.
        addCacheKey(key);
    }

    /**
     * 缓存写入
     */
    public static void setString(String key, String value) {
        String userId = getUserIdForCache();
        getSecurityCacheService().set(userId, userId + key, value);
        addCacheKey(key);
    }
}
