/*
 * Keeps process-wide caches of DAO objects, each keyed by class simple name plus user id: one for
 * single instances and one for small per-field maps of instances. Callers go through getCacheObj.
 * On a miss the class is built by reflection, and only an instance whose checkIsGood returns true
 * is stored, so one that fails is rebuilt on the next call. initCacheForCurrentUser replaces both
 * maps, which drops every cached instance.
 */
package com.alipay.mobile.socialcommonsdk.bizdata;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.ErrorReporter;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理与 user 无关或无须区分 user 的数据
 */
public class UserIndependentCache {
	private static ConcurrentHashMap<String, DaoOpBase> objectCache = new ConcurrentHashMap();
	private static ConcurrentHashMap<String, LinkedHashMap<String, DaoOpBase>> mapCache = new ConcurrentHashMap<String, LinkedHashMap<String, DaoOpBase>>();
	private static final Object lock = new Object();

	/**
	 * No separator is added, so prefix "Link2CardDaoOp" and uid "123" give the key
	 * "Link2CardDaoOp123".
	 */
	private static String buildCacheKey(String prefix, String uid) {
		return prefix + uid;
	}

	public static <T extends DaoOpBase> T getCacheObj(Class<T> cls) {
		String uid = BaseHelperUtil.obtainUserId();
		return getCacheObj(uid, cls);
	}

	public static <T extends DaoOpBase> T getCacheObj(Class<T> cls, String field) {
		String uid = BaseHelperUtil.obtainUserId();
		return getCacheObj(uid, cls, field);
	}

	/**
	 * Tries a constructor that takes the uid first and falls back to a no-argument one; any
	 * construction error is logged and reported, and null is returned.
	 */
	public static <T extends DaoOpBase> T getCacheObj(String uid, Class<T> cls) {
		String key = buildCacheKey(cls.getSimpleName(), uid);
		DaoOpBase result = objectCache.get(key);
		if (result == null) {
			try {
				Constructor c = null;
				try {
					Class[] cstArgClass = new Class[1];
					cstArgClass[0] = String.class;
					c = cls.getDeclaredConstructor(cstArgClass);
					result = (DaoOpBase) c.newInstance(uid);

				} catch (NoSuchMethodException e) {
					SocialLogger.info("cm",  "UserIndependentCache:"+key+" 使用无参构造函数");
					c = cls.getDeclaredConstructor();
					result = (DaoOpBase) c.newInstance();
				}

				// An instance that fails checkIsGood is still returned to the caller but is not
				// cached.
				if(result.checkIsGood()) {
					objectCache.put(key, result);
				}
			} catch (Exception e) {
				SocialLogger.error("cm", "UserIndependentCache:"+key+" 构造出错" + e);
				ErrorReporter.logErrorNoRepeat("BIZ_ssdk", "daoGetFail", e);
				result = null;
			}
		}
		return (T) result;
	}

	/**
	 * Each field value gets its own instance, built with the (uid, field) constructor; unlike the
	 * single-instance lookup, there is no no-argument fallback.
	 */
	public static <T extends DaoOpBase> T getCacheObj(String uid, Class<T> cls, String field) {
		String key = buildCacheKey(cls.getSimpleName(), uid);
		DaoOpBase result = null;
		LinkedHashMap<String, DaoOpBase> resultMap = mapCache.get(key);
		if (resultMap != null) {
			synchronized (lock) {
				result = resultMap.get(field);
				if (result != null) {
					return (T) result;
				}
			}
		}else {
			resultMap = new LinkedHashMap<String, DaoOpBase>();
		}
		
		try {
			Class[] cstArgClass = new Class[2];
			cstArgClass[0] = String.class;
			cstArgClass[1] = String.class;

			Constructor c = cls.getDeclaredConstructor(cstArgClass);
			result = (DaoOpBase) c.newInstance(uid, field);
			if((result).checkIsGood()) {	
				synchronized (lock) {
					resultMap.put(field, result);
					// LinkedHashMap keeps insertion order, so the first key is the oldest; adding
					// the 21st field removes it and the map stays at 20 entries.
					if (resultMap.size() > 20) {
						String removeKey = resultMap.keySet().iterator().next();
						resultMap.remove(removeKey);
						SocialLogger.info("cm",  "UserIndependentCache:"+key+" 超过限制, 删掉旧的");
					}
				}
				// A newly created map is stored only after its first good instance has been put
				// into it.
				mapCache.put(key, resultMap);
			}
		} catch (Exception e) {
			SocialLogger.error("cm",  "UserIndependentCache:"+key+" 构造出错" + e);
			ErrorReporter.logErrorNoRepeat("BIZ_ssdk", "daoGetFail", e); 
			result = null;
		}
		return (T) result;
	}

	/**
	 * Assigns fresh maps instead of clearing the old ones, so each later lookup starts empty and
	 * rebuilds its instances.
	 */
	public static void initCacheForCurrentUser() {
		synchronized (UserIndependentCache.class) {
			objectCache = new ConcurrentHashMap();
			mapCache = new ConcurrentHashMap<String, LinkedHashMap<String, DaoOpBase>>();
			SocialLogger.info("cm",  "UserIndependentCache:刷新缓存");
		}
	}
}
