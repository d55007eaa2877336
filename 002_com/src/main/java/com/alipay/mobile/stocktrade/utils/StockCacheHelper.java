/*
 * Stores and reads per-user stock data through the framework's SecurityCacheService, which is
 * looked up once and then held in a static field. Every stored key is the current user id followed
 * by the caller's key, and the same id is passed as the first argument to set and get. Keys
 * written with setObject or setString are recorded in a shared list, so that clearMemCache can
 * later drop their in-memory copies for the current user. The constants name the kinds of data
 * kept.
 */
package com.alipay.mobile.stocktrade.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票缓存工具类<br/>
 */
public class StockCacheHelper {

	/**
	 * Bare key names handed to the methods below; those methods add the user-id prefix themselves.
	 */
	public static final String KEY_IS_FIRST = "cache_is_first";
	public static final String KEY_HAS_OPEN_OPTIONAL = "hasOpenOptional";
	public static final String KEY_HAD_DO_BIND = "hasDoBind";
	
	
	/**
	 * 最新成交价、最新涨跌幅
	 */
	public static final String KEY_DETAIL_QUOTE_PREFIX = "cache_key_detail_quote";

	/**
	 * 成交量成交额换手走势
	 */
	public static final String KEY_TREND_PREFIX = "cache_key_trend";

	/**
	 * 详情中买五卖五
	 */
	public static final String KEY_DETAIL_INFO_PREFIX = "cache_key_detail_info";
	/**
	 * 缓存方式
	 */
	public static final String KEY_KCHART_PREFIX = "cache_key_kchart";
	
	public static final String KEY_PLATE_PREFIX = "cache_plate_prefix";

	
	public static final String KEY_KCHART_LANCSCAPE_PREFIX = "cache_key_kchart";
	
	/**
	 * 资产login
	 */
	public static final String KEY_ASSET = "cache_key_asset";
	
	/**
	 * Filled on first use by getSecurityCacheService and reused after that.
	 */
	private static SecurityCacheService securityCacheService = null;
	
	//缓存的keys
	private static List cacheKeys = null;
	
	private static SecurityCacheService getSecurityCacheService(){
		if(securityCacheService == null){
			securityCacheService = (SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext()
					.findServiceByInterface(SecurityCacheService.class.getName());
		}
		return securityCacheService; 
	}
	
	/**
	 * With user id "U1" and key "cache_key_asset" the stored key is "U1cache_key_asset"; the bare
	 * key is then tracked for clearMemCache.
	 */
	public static void setObject(String key, Object value) {
		String userIdForCache = getUserIdForCache();
		getSecurityCacheService().set(userIdForCache, userIdForCache + key, value);
		addCacheKey(key);
	}
	
	public static void setString(String key, String value) {
		String userIdForCache = getUserIdForCache();
		getSecurityCacheService().set(userIdForCache, userIdForCache + key, value);
		addCacheKey(key);
	}
	
	/**
	 * Reads under the same user-id prefix, so a value written by one user is not found once the
	 * user id changes; the fastjson TypeReference carries generic type details for rebuilding the
	 * value.
	 */
	public static Object getObject(String key, TypeReference typeReference) {
		String userIdForCache = getUserIdForCache();
		return getSecurityCacheService().get(userIdForCache, userIdForCache + key, typeReference);
	}
	
	/**
	 * Class-based variant for values whose type needs no generic parameters.
	 */
	public static Object getObject(String key, Class classType) {
		String userIdForCache = getUserIdForCache();
		return getSecurityCacheService().get(userIdForCache, userIdForCache + key, classType);
	}
	
	/**
	 * Counterpart of setString, using the same prefixed key.
	 */
	public static String getString(String key) {
		String userIdForCache = getUserIdForCache();
		return getSecurityCacheService().getString(userIdForCache, userIdForCache + key);
	}
	
	/**
	 * The key stays in the tracked list, so a later clearMemCache still issues a memory removal
	 * for it.
	 */
	public static void remove(String key) {
		String userIdForCache = getUserIdForCache();
		getSecurityCacheService().remove(userIdForCache + key);
	}
	
	/**
	 * 清除内存中的缓存
	 */
	public static synchronized void clearMemCache() {
		// Synchronized on the class, which is the lock addCacheKey uses, so the list cannot change
		// while it is being walked.
		if (cacheKeys != null) {
			String userIdForCache = getUserIdForCache();
			try {
				for (String key : (List<String>) cacheKeys) {
					// Only the "MEM" tier is targeted, once per tracked key, under the current
					// user's prefix.
					getSecurityCacheService().remove(userIdForCache + key, "MEM");
				}
				// The list is emptied only when every removal succeeded; if one throws, the keys
				// stay tracked and the exception is dropped.
				cacheKeys.clear();
			} catch (Exception e) {
			}
		}
	}	
	
	/**
	 * 得到用户ID，缓存用的
	 */
	private static String getUserIdForCache() {
		UserInfo userinfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
		// Fallback when there is no user info or its id is empty, so all such data shares this one
		// prefix.
		String userId = "CACHE-USERID";
		if (userinfo != null && !StringUtils.isEmpty(userinfo.getUserId())) {
			userId = userinfo.getUserId();
		}
		return userId;
	}
	
	private static void addCacheKey(String key) {
		// Creates the list on first use, then adds a non-empty key only if it is not already
		// present, using a linear scan; empty keys are never tracked and each key appears at most
		// once.
		synchronized(StockCacheHelper.class) {
			if(cacheKeys == null) {
				cacheKeys = new ArrayList();
			}
			if(!TextUtils.isEmpty(key)) {
				boolean isExist = false;
				for(int i=0; i < cacheKeys.size(); i++) {
					String keyCache = (String)cacheKeys.get(i);
					if(TextUtils.equals(key, keyCache)) {
						isExist = true;
						break;
					}
				}
				if(!isExist) {
					cacheKeys.add(key);
				}
			}
		}
	}
}
