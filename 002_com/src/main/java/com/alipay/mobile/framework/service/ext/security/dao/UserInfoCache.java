/*
 * Keeps one process-wide map from user id to UserInfo, and every method here locks on the class
 * object, so adds, lookups, removals and clear run one at a time. Entries go in singly or from a
 * list, are read back directly by user id or by a linear scan on login id, and leave by id or
 * through a full clear. A separate switch reads a config value once and returns the stored answer
 * from then on.
 */
package com.alipay.mobile.framework.service.ext.security.dao;

import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 用户信息高速缓存，暂不支持内存限制
 */
public class UserInfoCache {
	//全局用户缓存
	public static HashMap userInfoMap = new HashMap();
	
	/** 
	 * 添加到内存高速缓存
	 * @param personalInfo
	 */
	public static  void addUserInfo(UserInfo personalInfo) {
		synchronized (UserInfoCache.class) {
			// A null argument is ignored, so callers need no null check.
			if (personalInfo == null ) {
				return;
			}
			// The field is public and non-final, so it is rebuilt here if it was set to null
			// elsewhere.
			if (userInfoMap == null) {
				userInfoMap = new HashMap();
			}
			// An existing entry with the same user id is replaced, so the last add wins.
			userInfoMap.put(personalInfo.getUserId(), personalInfo);
			LoggerFactory.getTraceLogger().info("UserInfoCache", "add to cache, uid:" + personalInfo.getUserId() + ", info:" + personalInfo);
		}
	}
	
	public static void addUserInfos(List personalInfoList) {
		synchronized (UserInfoCache.class) {
			// A null or empty list is a no-op.
			if (personalInfoList == null || personalInfoList.isEmpty()) {
				return;
			}
			if (userInfoMap == null) {
				userInfoMap = new HashMap();
			}

			Iterator itor = personalInfoList.iterator();
			while(itor.hasNext() ) {
				// A non-UserInfo element would throw ClassCastException here, leaving the elements
				// before it already cached.
				UserInfo userInfo = (UserInfo)itor.next();
				// Null elements are skipped rather than stopping the loop.
				if (userInfo != null) {
					userInfoMap.put(userInfo.getUserId(), userInfo);
					LoggerFactory.getTraceLogger().info("UserInfoCache", "add to cache, uid:" + userInfo.getUserId() + ", info:" + userInfo);
				}
			}
		}
	}

	public static void clear() {
		synchronized (UserInfoCache.class) {
			LoggerFactory.getTraceLogger().info("UserInfoCache", "clear userInfo cache");

			if (userInfoMap != null) {
                userInfoMap.clear();
			}
		}
	}
	
	public static UserInfo getUserInfo(String userId) {
		synchronized (UserInfoCache.class) {
			// This logs before the empty check, so even a null or empty id shows up in the trace.
			LoggerFactory.getTraceLogger().info("UserInfoCache", "getUserInfo from cache, uid:" + userId + ", contains:" + (userInfoMap == null ? false : userInfoMap.containsKey(userId)));
			// An empty id returns null even if the map holds an entry under that key.
			if (TextUtils.isEmpty(userId) || userInfoMap == null) {
				return null;
			}
			UserInfo userInfo = (UserInfo)userInfoMap.get(userId);
			LoggerFactory.getTraceLogger().info("UserInfoCache", "get cached userInfo instance:" + userInfo);

			return userInfo;
		}
	}
	
	public static UserInfo getUserInfoByLoginId(String loginId) {
		synchronized (UserInfoCache.class) {
			// This is a full scan of the values; if several entries share a login id, the one
			// returned depends on HashMap iteration order, which is unspecified.
			if (TextUtils.isEmpty(loginId) || userInfoMap == null || userInfoMap.isEmpty()) {
				return null;
			}
			Iterator itor = userInfoMap.values().iterator();
			while(itor.hasNext()) {
				UserInfo userInfo = (UserInfo)itor.next();
				if (userInfo != null && loginId.equals(userInfo.getLogonId())) {
					LoggerFactory.getTraceLogger().info("UserInfoCache", "find userInfo by loginId from cache, loginId:" + loginId + ", uid:" + userInfo.getUserId() + ",info:" + userInfo);
					return userInfo;
				}
			}
			return null;
		}
	}
	
	/**
	 * 从缓存删除用户信息
	 * @param personalInfo
	 */
	public static void removeUserInfo(UserInfo personalInfo) {
		synchronized (UserInfoCache.class) {
			if (personalInfo == null) {
				return;
			}
			// The nested call takes the same class lock again, which works because synchronized
			// locks are reentrant.
			removeUserInfo(personalInfo.getUserId());
		}
	}
	
	public static void removeUserInfo(String userId) {
		synchronized (UserInfoCache.class) {
			LoggerFactory.getTraceLogger().info("UserInfoCache", "removeUserInfo from cache, uid:" + userId);
						
			if (userInfoMap != null) {
				// Removing an id that is not cached does nothing.
				userInfoMap.remove(userId);
			}
		}
	}
	
	/**
	 * This is set once the config has been read, whatever the outcome, so the config is read at
	 * most once per process.
	 */
	private static boolean cacheOptChecked = false;
	private static boolean cacheOptEnabled = false;
	
	// 只读取一次配置开关，之后使用缓存的结果
	public static boolean isUserInfoCacheOpt() {
		synchronized (UserInfoCache.class) {
			if (!cacheOptChecked) {
				try {
					MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
					ConfigService configService = (ConfigService)context.findServiceByInterface(ConfigService.class.getName());
					if (configService != null) {
						// Only "YES", in any letter case, turns the option on; any other value, or
						// a missing service, leaves it false.
						cacheOptEnabled = "YES".equalsIgnoreCase(configService.getConfig("CFG_USER_INFO_CACHE_OPT"));
					}
				} catch (Exception e) {
					// Any failure while reading the config counts as disabled, and because of the
					// next line it is not retried.
					cacheOptEnabled = false;
				}
				cacheOptChecked = true;
			}
			return cacheOptEnabled;
		}
	}
}
