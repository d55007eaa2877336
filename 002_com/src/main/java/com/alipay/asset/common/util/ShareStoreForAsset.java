/*
 * Stores string values in the private preferences file assetSharedDataStore, with a static
 * in-memory map in front of it. Reads check the map first, go to preferences only on a miss and
 * cache what they find; writes update preferences and then the map. The overloads that take
 * loginId prefix the key with it, which keeps per-user entries in the same file and map.
 */
package com.alipay.asset.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;

public class ShareStoreForAsset {
	
	/**
	 * Shared by all four methods and never cleared, so it grows with each distinct key that is
	 * read or written.
	 */
	private static HashMap valueCache = new HashMap();
	
	public static String getString(Context context, String key) {
		String tempVal = (String) valueCache.get(key);
		// Null and empty cached values both count as misses, so an empty string is read again from
		// preferences on every call.
		if(tempVal == null || "".equals(tempVal)) {
			try {
				SharedPreferences pref = context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE);
				tempVal = pref.getString(key, null);
				// A missing key caches null, which the check above treats as a miss on the next
				// call.
				valueCache.put(key, tempVal);
			} catch(Exception e) {
				LoggerFactory.getTraceLogger().error("StackTrace", e);
				// After a failure the same read is tried once more; if that also throws, null is
				// returned.
				try {
					SharedPreferences pref = context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE);
					tempVal = pref.getString(key, null);
					valueCache.put(key, tempVal);
				} catch(Exception e1) {
					LoggerFactory.getTraceLogger().error("StackTrace", e1);
					tempVal = null;
				}
			}
		}
		return tempVal;
	}
	
	public static String getString(Context context, String key, String loginId) {
		// The key is plain concatenation, so loginId u1 and key k give u1k, and a null loginId
		// gives nullk.
		String tempKey = loginId + key;
		String tempVal = (String) valueCache.get(tempKey);
		if(tempVal == null || "".equals(tempVal)) {
			try {
				SharedPreferences pref = context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE);
				tempVal = pref.getString(tempKey, null);
				valueCache.put(tempKey, tempVal);
			} catch(Exception e) {
				LoggerFactory.getTraceLogger().error("StackTrace", e);
				try {
					SharedPreferences pref = context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE);
					tempVal = pref.getString(tempKey, null);
					valueCache.put(tempKey, tempVal);
				} catch(Exception e1) {
					LoggerFactory.getTraceLogger().error("StackTrace", e1);
					tempVal = null;
				}
			}
		}
		return tempVal;
	}
	
	/**
	 * 
	 * @param context
	 * @param key
	 * @param value
	 * @return true:存储成功；false:存储失败
	 */
	public static boolean putString(Context context, String key, String value) {
		boolean succeed = true;
		try {
			SharedPreferences pref = context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE);
			// apply() writes to disk in the background, so true only means nothing threw here, not
			// that the value reached storage.
			pref.edit().putString(key, value).apply();
			valueCache.put(key, value);
		} catch(Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
			// The same write is retried once, and false is returned only when the retry also
			// fails.
			try {
				SharedPreferences pref = context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE);
				pref.edit().putString(key, value).apply();
				valueCache.put(key, value);
			} catch(Exception e1) {
				LoggerFactory.getTraceLogger().error("StackTrace", e1);
				succeed = false;
			}
		}
		return succeed;
	}
	
	/**
	 * 
	 * @param context
	 * @param key
	 * @param loginId
	 * @param value
	 * @return true:存储成功；false:存储失败
	 */
	public static boolean putString(Context context, String key, String loginId, String value) {
		// Built the same way as in the three-argument getString, so a value stored here is read
		// back there with the same loginId and key.
		String tempKey = loginId + key;
		boolean succeed = true;
		try {
			SharedPreferences pref = context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE);
			pref.edit().putString(tempKey, value).apply();
			valueCache.put(tempKey, value);
		} catch(Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
			try {
				SharedPreferences pref = context.getSharedPreferences("assetSharedDataStore", Context.MODE_PRIVATE);
				pref.edit().putString(tempKey, value).apply();
				valueCache.put(tempKey, value);
			} catch(Exception e1) {
				LoggerFactory.getTraceLogger().error("StackTrace", e1);
				succeed = false;
			}
		}
		
		return succeed;
	}
}
