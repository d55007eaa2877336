/*
 * Caches and persists string settings in named SharedPreferences files; every signature takes the
 * file name before the key. A static map from file name to a per-file map of key to value sits in
 * front of the files. Reads check it first, and each write path updates it along with the file.
 * Besides single reads and writes, the class offers a batch write committed in one go, and a pass
 * that deletes matching keys from the file while recording a given value for them in the cache.
 * The public constants are names for a settings file and keys, and this class does not use them
 * itself.
 */
package com.alipay.mobile.security.otp.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.security.otp.service.utils.LogUtil;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OtpShareStoreMode {
	public static final String TAG = "OtpShareStoreMode";
	public static final String MODE_SETTING_FILE = "MODE_SETTING_FILE";
	public static final String INIT_DEVICE_FLAG = "INIT_DEVICE_FLAG";//设备初始化标记
	public static final String INTERVAL_KEY = "INTERVAL";
	public static final String GET_MODEL_NEXT_TIME = "GET_MODEL_NEXT_TIME";//下次获取模式的时间
	public static final String CURRENT_MODE_KEY = "CURRENT_MODE_KEY";
	/**
	 * Independent of the cache in OtpShareStore, though both classes read the same
	 * SharedPreferences file when given the same name.
	 */
	private static ConcurrentHashMap cacheByFileName = new ConcurrentHashMap();

	public static String getString(Context context, String settingInfo,
			String key) {

		if ((key == null) || (settingInfo == null)) {
			LoggerFactory.getTraceLogger().info(TAG,
					"param is null: key = " + key + ", settingInfo = "
							+ settingInfo);
			return null;
		}

		String value = null;
		// Takes the cached value only when a map exists for this file; otherwise value stays null
		// and the file is read.
		value = cacheByFileName.get(settingInfo) != null ? 
				((String) ((ConcurrentHashMap) cacheByFileName
				.get(settingInfo))
				.get(key)) : value;
		// Missing or empty cached values fall through to the file; a null context throws here and
		// the catch returns null.
		if(value == null || "".equals(value)) {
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

				if ((value != null) && (key != null)) {
					cache.put(key, value);
				}
			} catch (Exception e) {
				LogUtil.error("StackTrace", e);
				value = null;
			}
		}
		
		return value;
	}

	public static boolean putString(Context context, String settingInfo,
			String key, String queryValue) {

		try {
			if ((key == null) || (queryValue == null) || (settingInfo == null)) {
				LogUtil.info(TAG, "param is null: key = " + key + ", value = "
						+ queryValue + ", settingInfo = " + settingInfo);
				return false;
			}

			SharedPreferences setting = context.getSharedPreferences(
					settingInfo, Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = setting.edit();
			if (null != key) {
				editor.putString(key, queryValue);
			}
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

			return true;
		} catch (Exception e) {
			LogUtil.error("StackTrace", e);
		}
		return false;
	}
	
	public static boolean putStringBatch(Context context, String settingInfo, Map settingMap){
		try {
		
			// An empty map is refused with false, just as null arguments are.
			if (null == settingInfo || null == settingMap || settingMap.isEmpty()){
				LogUtil.info(TAG, "param is null: fileName = " + settingInfo + ", settingMap = " + settingMap);
				return false;
			}
			
			SharedPreferences sp = context.getSharedPreferences(settingInfo, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			
			ConcurrentHashMap cache = (ConcurrentHashMap) cacheByFileName  .get(settingInfo);
			if(null == cache){
				cache = new ConcurrentHashMap();
				cacheByFileName.put(settingInfo, cache);
			}
			
			for (Object item : settingMap.entrySet()) {
				Map.Entry entry = (Map.Entry) item;
				String curkey = (String) entry.getKey();
				String curValue = (String) entry.getValue();
				
				// Entries must map String to String. Another type throws ClassCastException, and a
				// null key or value makes ConcurrentHashMap.put throw; both land in the catch
				// before commit, so the file is unchanged and false is returned.
				editor.putString(curkey, curValue);
				cache.put(entry.getKey(), entry.getValue());
				
				LogUtil.info(TAG, "putStringBatch, key=" +curkey + " and value=" +curValue);
			}
			
			// One commit writes all entries together.
			editor.commit();
			
			return true;
		} catch (Exception e) {
			LogUtil.error(TAG, "putStringBatch error", e);
		}
		
		return false;
	}
	
	/**
	 * 删除名称中包含指定串（不在开头）的KEY，并在缓存中将其记为指定的值
	 */
	public static boolean putStringContainKey(Context context,
			String settingInfo, String keyprefix, String queryValue) {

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

		try {
			SharedPreferences setting = context.getSharedPreferences(
					settingInfo, Context.MODE_PRIVATE);
			Map<String, ?>listKey = setting.getAll();
			Iterator<String> it = listKey.keySet().iterator();
			SharedPreferences.Editor editor = setting.edit();
			String key = null;
			while(it.hasNext()){
				key = it.next();
				// Matches keys that contain keyprefix after their first character: with "_seed",
				// "a_seed" (index 1) is removed but "_seed1" (index 0) is kept.
				if(key.indexOf(keyprefix) > 0){
					editor.remove(key);
					
					ConcurrentHashMap cache = (ConcurrentHashMap) cacheByFileName
							.get(settingInfo);
					if (cache == null) {
						cache = new ConcurrentHashMap();
						cacheByFileName.put(settingInfo, cache);
					}
					if ((key != null) && (queryValue != null)) {
						// The cache now holds queryValue for a key the file no longer has.
						// getString in this process returns queryValue for it, while anything
						// reading the file gets no value.
						cache.put(key, queryValue);
					}
					LogUtil.debug("OtpShareStore", "set数据：key="+key+ " queryValue="+ queryValue);
				}
			}
			editor.commit();
			return true;
		} catch (Exception e) {
			LogUtil.error("StackTrace", e);
		}
		return false;
	}
}
