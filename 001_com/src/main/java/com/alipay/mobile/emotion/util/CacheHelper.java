/*
 * Stores and reads string values in the platform's SecurityCacheService, scoped to the current
 * user. Each key is prefixed with the user's id, and the same id is passed as the owner argument
 * on reads and writes. The service is looked up lazily on first use and then reused.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class CacheHelper {
    /**
     * Found once through the micro-application context and kept for the life of the process.
     * Access goes through getSecurityCacheService under the class lock.
     */
    private static SecurityCacheService securityCacheService = null;

    public CacheHelper() {
        // Never runs; keeps a reference to ClassVerifier for class verification
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    private static SecurityCacheService getSecurityCacheService() {
        synchronized (CacheHelper.class) {
            // Checked inside the lock so that concurrent first calls do only one lookup. A null
            // result is retried on the next call.
            if (securityCacheService == null) {
                securityCacheService = (SecurityCacheService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName());
            }
        }
        return securityCacheService;
    }

    public static String getString(String str) {
        String userIdForCache = getUserIdForCache();
        // Example: user id 2088 and key "emoji" read the entry "2088emoji" owned by "2088".
        return getSecurityCacheService().getString(userIdForCache, userIdForCache + str);
    }

    public static String getUserIdForCache() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(LauncherApplicationAgent.getInstance().getMicroApplicationContext());
        if (userInfo != null && !StringUtils.isEmpty(userInfo.getUserId())) {
            return userInfo.getUserId();
        }
        // With no user or an empty user id, every caller shares this fixed prefix and owner.
        return "CACHE-USERID";
    }

    public static void remove(String str) {
        // Removal passes only the prefixed key, without the owner argument that get and set pass.
        getSecurityCacheService().remove(getUserIdForCache() + str);
    }

    public static void setString(String str, String str2) {
        String userIdForCache = getUserIdForCache();
        getSecurityCacheService().set(userIdForCache, userIdForCache + str, str2);
    }
}
