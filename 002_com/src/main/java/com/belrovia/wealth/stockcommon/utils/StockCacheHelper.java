/*
 * Keeps a cache for each user on top of the framework SecurityCacheService, storing every entry
 * under the current user id joined to the caller's key. The setters record each caller key in
 * cacheKeys, so that clearMemCache can later remove those entries from the "MEM" store. The
 * service is looked up on first use and then reused. When nobody is logged in, all reads and
 * writes share the "CACHE-USERID" prefix.
 */
package com.belrovia.wealth.stockcommon.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 主要功能：
 * 缓存Helper
 * 使用举例：
 * StockCacheHelper.getString(key)
 *
 */
public class StockCacheHelper {
    private static SecurityCacheService securityCacheService;
    /**
     * Holds the unprefixed keys written by setString and setObject, without duplicates and guarded
     * by the class lock; it stays null until the first write.
     */
    private static List cacheKeys;

    public StockCacheHelper() {

    }

    /**
     * Scans the list in order with TextUtils.equals, so a key that is already recorded is not
     * added twice. An empty key is skipped, but the list is still created.
     */
    private static void addCacheKey(String key) {
        synchronized (StockCacheHelper.class) {
            if (cacheKeys == null) {
                cacheKeys = new ArrayList();
            }
            if (TextUtils.isEmpty(key)) {
                return;
            }
            int i = 0;
            while (true) {
                if (i < cacheKeys.size()) {
                    if (!TextUtils.equals(key, (CharSequence) cacheKeys.get(i))) {
                        i++;
                    } else {
                        return;
                    }
                } else {
                    cacheKeys.add((Object) key);
                    return;
                }
            }
        }

    }

    /**
     * Removes entries under the current user id only, so keys written while another user was
     * logged in stay cached. If any remove throws, the loop stops and the list is not cleared, and
     * every recorded key stays for the next call.
     */
    public static synchronized void clearMemCache() {
        if (cacheKeys != null) {
            String userid = getUserIdForCache();
            try {
                for (String key : (List<String>) cacheKeys) {
                    StockCacheHelper.getSecurityCacheService().remove(userid + key, "MEM");
                }
                cacheKeys.clear();
            } catch (Exception e) {
                return;
            }
        }
    }

    public static Object getObject(String key, TypeReference typeReference) {
        String userid = getUserIdForCache();
        // With user "u1" and key "quote", the entry is read with owner "u1" and key "u1quote".
        return StockCacheHelper.getSecurityCacheService().get(userid, userid + key, typeReference);
    }

    public static Object getObject(String key, Class clazz) {
        String userid = getUserIdForCache();
        return StockCacheHelper.getSecurityCacheService().get(userid, userid + key, clazz);
    }

    private static SecurityCacheService getSecurityCacheService() {
        if (securityCacheService == null) {
            securityCacheService = (SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName());
        }
        return securityCacheService;
    }

    public static String getString(String key) {
        String userid = getUserIdForCache();
        return StockCacheHelper.getSecurityCacheService().getString(userid, userid + key);
    }

    private static String getUserIdForCache() {
        String userid = "CACHE-USERID";
        // Uses the fallback id when there is no user info or its id is empty.
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            userid = userInfo.getUserId();
        }
        return userid;
    }

    public static void remove(String key) {
        String userid = getUserIdForCache();
        // Does not drop the key from cacheKeys, so clearMemCache will later try to remove it
        // again.
        StockCacheHelper.getSecurityCacheService().remove(userid + key);
    }

    public static void setObject(String key, Object obj) {
        String userid = getUserIdForCache();
        StockCacheHelper.getSecurityCacheService().set(userid, userid + key, obj);
        // Records the key only after the write, so clearMemCache can find it later.
        StockCacheHelper.addCacheKey(key);
    }

    public static void setString(String key, String value) {
        String userid = getUserIdForCache();
        StockCacheHelper.getSecurityCacheService().set(userid, userid + key, value);
        StockCacheHelper.addCacheKey(key);
    }

}
