/*
 * Stores and reads strings in the SecurityCacheService separately for each signed-in user. Every
 * call first gets a user key from getUserIdForCache and puts it in front of the caller's key, so
 * the same key used by two users lands in two different entries. The service is looked up once
 * from the launcher's MicroApplicationContext and kept in a static field that all calls share.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

/**
 * 
 * 缓存帮助类，按当前用户存取数据， 使用的很简单，set key get key ;
 * 
 * 
 */
public class CacheHelper {
	/**
	 * Filled lazily by getSecurityCacheService and stays null until the first cache call.
	 */
	private static SecurityCacheService securityCacheService;

	private static SecurityCacheService getSecurityCacheService() {
		// Locking on the class means concurrent first calls do only one lookup; if the lookup
		// returns null, the next call tries again.
		synchronized (CacheHelper.class) {
			if (securityCacheService == null) {
				MicroApplicationContext microApplicationContext = LauncherApplicationAgent
						.getInstance().getMicroApplicationContext();
				securityCacheService = microApplicationContext
						.findServiceByInterface(SecurityCacheService.class
								.getName());
			}

			return securityCacheService;			
		}
	}

	
	public static String getString(String key) {
		String userKey = getUserIdForCache();
		// The user key is both the group argument and the prefix; for example, user "u1" with key
		// "k" reads entry "u1k" in group "u1".
		return getSecurityCacheService().getString(userKey, userKey+key);
	}
	

	/**
	 * 从当前userinfo 取userId作为 get/set 第一个key，取不到时使用默认值 CACHE-USERID
	 */
	public static String getUserIdForCache() {
		String userIdForCache;
		UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(
				LauncherApplicationAgent.getInstance()
						.getMicroApplicationContext());
		if (userInfo != null
				&& !StringUtils.isEmpty(userInfo.getUserId())) {
			userIdForCache = userInfo.getUserId();
		} else {
			// When there is no user or the userId is empty, every caller shares this fallback key.
			userIdForCache = "CACHE-USERID";
		}
		return userIdForCache;
	}
	
	public static void remove(String key) {
		String userKey = getUserIdForCache();
		// Only the prefixed key is passed here, with no group argument.
		getSecurityCacheService().remove(userKey+key);

	}

	
	public static void setString(String key, String value) {
		String userKey = getUserIdForCache();
		getSecurityCacheService().set(userKey, userKey+key, value);
	}

}
