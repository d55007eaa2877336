/*
 * Reads and writes string values in named Android SharedPreferences files, with a per-process
 * in-memory cache in front of them. The cache maps each file name to its own map from key to
 * value. Each successful read, and each write that gets past its argument checks, updates that
 * cache, so later reads of the same key can skip the file. Reads go back to the file whenever the
 * cached value is missing or empty.
 */
package com.alipay.mobile.security.otp.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OtpShareStore { 

	public final static String SETTING_INFOS = "facePayOtpSharedDataStore";
	public final static String SETTING_INFOS_NEW = "newFacePayOtpSharedDataStore";
	public final static String SETTING_INFOS_SE_ENC = "seencFacePayOtpSharedDataStore";
	/**
	 * Shared by all callers and threads: file name to a ConcurrentHashMap from key to value;
	 * entries are never removed here.
	 */
	private static ConcurrentHashMap cacheByFileName = new ConcurrentHashMap();

	public static String getString(Context context, String key, String settingInfo) {
		if (context == null) {
			return null;
		}

		if (key == null) {
			return null;
		}

		if (settingInfo == null) {
			return null;
		}

		String value = null;
		ConcurrentHashMap fileCache = (ConcurrentHashMap) cacheByFileName
				.get(settingInfo);
		if (fileCache != null) {
			value = (String) fileCache.get(key);
		}
		// An empty cached string counts as a miss, so such a value is re-read from the file on
		// every call.
		if(value == null || "".equals(value)){
			try {
				SharedPreferences setting = context
				.getSharedPreferences(settingInfo, Context.MODE_PRIVATE);
				value = setting.getString(key, null);
				ConcurrentHashMap cache = (ConcurrentHashMap) cacheByFileName
				.get(settingInfo);
				if (cache == null) {
					cache = new ConcurrentHashMap();
					cacheByFileName.put(settingInfo, cache);
				}

				// Keys absent from the file are not cached, so they are looked up again on the
				// next call.
				if ((value != null) && (key != null)) {
					cache.put(key, value);
				}
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("StackTrace", e);
				value = null;
			}
		}
		
		return value;
	}

	public static boolean putString(Context context, String key,
			String queryValue, String settingInfo) {

		// Context is not checked here; a null context throws inside the try and the method returns
		// false.
		if (key == null) {
			return false;
		}

		if (queryValue == null) {
			return false;
		}

		if (settingInfo == null) {
			return false;
		}

		boolean bRet = false;
		try {
			SharedPreferences setting = context.getSharedPreferences(
					settingInfo, Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = setting.edit();
			if (null != key) {
				editor.putString(key, queryValue);
			}
			// commit runs synchronously before the cache is touched.
			editor.commit();

			ConcurrentHashMap cache = (ConcurrentHashMap) cacheByFileName
					.get(settingInfo);
			if (cache == null) {
				cache = new ConcurrentHashMap();
				cacheByFileName.put(settingInfo, cache);
			}

			if ((key != null) && (queryValue != null)) {
				cache.put(key, queryValue);
			}

			bRet = true;
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
			bRet = false;
		}

		return bRet;
	}

	/**
	 * 批量存储，符合指定前缀的KEY，则冲掉原有的值
	 */
	public static boolean putStringOfKeyPrefix(Context context, String keyprefix,
			String queryValue, String settingInfo) {

		if (context == null) {
			return false;
		}

		if (keyprefix == null) {
			return false;
		}
		
		if(queryValue == null){
			return false;
		}

		if (settingInfo == null) {
			return false;
		}

		boolean bRet = false;
		try {
			SharedPreferences setting = context.getSharedPreferences(
					settingInfo, Context.MODE_PRIVATE);
			// Only keys already in the file are considered; no new keys are added.
			Map<String, ?>listKey = setting.getAll();
			Iterator<String> it = listKey.keySet().iterator();
			SharedPreferences.Editor editor = setting.edit();
			String key = null;
			while(it.hasNext()){
				key = it.next();
				// Matches keys that begin with keyprefix: "otp_" matches "otp_1" but not
				// "my_otp_1", and an empty prefix matches every key.
				if(key.indexOf(keyprefix) == 0){
					editor.putString(key, queryValue);
					
					ConcurrentHashMap cache = (ConcurrentHashMap) cacheByFileName
							.get(settingInfo);
					if (cache == null) {
						cache = new ConcurrentHashMap();
						cacheByFileName.put(settingInfo, cache);
					}
	
					if ((key != null) && (queryValue != null)) {
						cache.put(key, queryValue);
					}
					LoggerFactory.getTraceLogger().debug("OtpShareStore", "set数据：key="+key+ " queryValue="+ queryValue);
				}
			}
			
			// apply writes asynchronously, but the cache was updated above, so readers in this
			// process see the new values at once.
			editor.apply();
			
			bRet = true;
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
			bRet = false;
		}

		return bRet;
	}
	
}
