/*
 * Reads and writes strings in the framework's SecurityCacheService scoped to the current user.
 * Each call resolves the user id, uses it as the cache owner and prefixes it to the key. Without a
 * user id, every caller shares the "CACHE-USERID" scope. putString also records each distinct key
 * it writes.
 */
package com.belrovia.wealth.stock.common.Utils;

import android.text.TextUtils;

import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供缓存工具，按用户读写缓存
 */
public class StockCacheHelper {

    /**
     * Found on first use by getSecurityCache and reused afterwards.
     */
    private static SecurityCacheService securityCache;
    private static List cacheKeys;
    private static SecurityCacheService getSecurityCache(){
        if (securityCache == null) {
            securityCache = ((SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName()));
        }
        return securityCache;
    }

    /**
     * 从缓存中查询字符串
     * @param key 关键字
     * @return 从缓存中读出的字符串
     */
    public static String getString(String key){
        String userId = getUserId();
        // For user "u1" and key "price", the entry is "u1price" under owner "u1", so the same key
        // seen by another user is a different entry.
        return getSecurityCache().getString(userId, userId + key);
    }

    /**
     * 更新缓存
     * @param key 关键字
     * @param value 字符串
     */
    public static void putString(String key,String value){
        String userId = getUserId();
        getSecurityCache().set(userId,userId + key,value);
        recordCacheKey(key);
    }

    /**
     * 获取用户ID
     * @return 返回不为null,若用户ID从userInfo中不能获取到，
     *      会返回"CACHE-USERID"作为id
     */
    private static String getUserId(){
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
        String userId = "CACHE-USERID";
        // Falls back when userInfo is null or its id is null or empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) {
            userId = userInfo.getUserId();
        }
        return userId;
    }

    private static void recordCacheKey(String key){
        // The class lock keeps concurrent writers from creating the list twice or adding the same
        // key twice.
        synchronized (StockCacheHelper.class) {
            if (cacheKeys == null) {
                cacheKeys = new ArrayList();
            }
            // Null and empty keys are skipped; any other key is added once, which a linear scan of
            // the list checks.
            if (!TextUtils.isEmpty(key)) {
                boolean isSameKey = false;
                for (int i = 0; i < cacheKeys.size(); i++) {
                    if (TextUtils.equals(key, (CharSequence) cacheKeys.get(i))) {
                        isSameKey = true;
                        break;
                    }
                }
                if (!isSameKey) {
                    cacheKeys.add(key);
                }
            }
        }
    }
}
