/*
 * Reads and writes strings in named SharedPreferences files, keeping a process-wide in-memory copy
 * per file name so repeated reads skip the preferences lookup. Reads check memory first and fall
 * back to the file, caching any non-null result. Writes commit to the file and then update or
 * remove the cached entry.
 */
package com.alipay.mobile.onsitepay.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.concurrent.ConcurrentHashMap;

public final class PrefCache {
	/**
	 * Keyed first by preference file name, then by key within that file.
	 */
	private static ConcurrentHashMap<String, ConcurrentHashMap<String, String>> sMemoryCache = new ConcurrentHashMap<String, ConcurrentHashMap<String, String>>();

	public static String getString4(Context context, String key, String preferenceHolder) {
		if (context == null) return null;
		if (key == null) return null;

		// read from cache first
		String ret = null;
		ConcurrentHashMap<String, String> cache = sMemoryCache.get(preferenceHolder);
		if (cache != null) {
			ret = cache.get(key);
		}
		// An empty cached string counts as a miss, so empty values are read from the file again
		// each time.
		if (ret != null && !"".equals(ret)) return ret;

		// no cache found, read from file
		try {
			SharedPreferences sp = context.getSharedPreferences(preferenceHolder, Context.MODE_PRIVATE);
			// A missing key yields null, which is returned but not cached.
			ret = sp.getString(key, null);

			// save to cache
			cache = sMemoryCache.get(preferenceHolder);
			if (cache == null) {
				cache = new ConcurrentHashMap<String, String>();
				sMemoryCache.put(preferenceHolder, cache);
			}
			if (ret != null && key != null) {
				cache.put(key, ret);
			}

			return ret;
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
		}
		return null;
	}

	/**
	 * A null context throws inside the try, so the method returns false.
	 */
	public static boolean putString2(Context context, String key, String value, String preferenceHolder) {
		if (key == null) return false;

		try {
			SharedPreferences sp = context.getSharedPreferences(preferenceHolder, Context.MODE_PRIVATE);
			// commit() writes synchronously on the calling thread before the memory copy changes.
			sp.edit().putString(key, value).commit();

			// save cache
			ConcurrentHashMap<String, String> cache = sMemoryCache.get(preferenceHolder);
			if (cache == null) {
				cache = new ConcurrentHashMap<String, String>();
				sMemoryCache.put(preferenceHolder, cache);
			}

			if (key != null) {
				// A null value removes the cached entry, so the next read goes back to the file.
				if (value == null) {
					cache.remove(key);
				} else {
					cache.put(key, value);
				}
			}
		} catch (Exception e) {
			LoggerFactory.getTraceLogger().error("StackTrace", e);
			return false;
		}

		return true;
	}

}
