/*
 * Stores and reads stock data in the framework SecurityCacheService, partitioned by the current
 * user id. Entries are keyed by TAG plus the caller's key. saveCache and getCache pass objects
 * straight to the service. saveCacheWithArray writes a fastjson string, which getCacheWithArray
 * reads back as String and parses into a list of the given class. The service is looked up once,
 * when the enum singleton is created; compoundUserKey and its SHA-1 helpers build hashed per-user
 * keys apart from the cache calls.
 */
package com.belrovia.wealth.stockcommon.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

import java.security.MessageDigest;
import java.util.List;

public enum StockDiskCacheManager{

    INSTANCE;

	private static final String TAG = "StockDiskCacheManager";

	private SecurityCacheService mDiskCache;

	private StockDiskCacheManager(){
		if(mDiskCache == null){
			// The lookup runs during enum construction, so the framework application context must
			// be available when INSTANCE is first touched.
			mDiskCache = (SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName());
		}
	}
	
	/**
	 * Writes each byte as two lowercase hex digits, padding values below 16: bytes 0x0A and 0xFF
	 * give "0aff".
	 */
	private static String byte2hexString(byte[] bytes) {
	    StringBuffer bf = new StringBuffer(bytes.length * 2);
	    for (int i = 0; i < bytes.length; i++) {
	        if ((bytes[i] & 0xFF) < 16)
	            bf.append("0");
	        bf.append(Long.toString(bytes[i] & 0xFF, 16));
	    }
	    return bf.toString();
	}
	
	/**
	 * Without a user id the key is returned as is; otherwise the text "userId:originalKey" is
	 * hashed to 40 hex characters, so user u1 with key k hashes "u1:k".
	 */
	public static String compoundUserKey(String originalKey,String userId) {
		String resultKey = originalKey;
		if(!TextUtils.isEmpty(userId)){
			resultKey =   userId + ":" + originalKey;
			resultKey = sha1(resultKey);
		}
		return resultKey;
	}
	
	private static String getUserIdForCache(){
		UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(AlipayApplication.getInstance().getMicroApplicationContext());
		// Without a logged-in user id, every entry shares the CACHE-USERID partition.
		return (userInfo != null && !TextUtils.isEmpty(userInfo.getUserId())) ? userInfo.getUserId() : "CACHE-USERID";
	}
	
	/**
	 * input.getBytes() uses the platform default charset; if hashing throws, the unhashed input is
	 * returned.
	 */
	private static String sha1(String input) {
	    try {
	        MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
	        input = byte2hexString(sha1.digest(input.getBytes()));
	    } catch (Exception e) {
	    }
	    return input;
	}
	
	/**
	 * 获取磁盘缓存对象
	 * @param key 缓存唯一标识
	 * @param cls 对象class
	 * @param isRelate2UserId 未使用，缓存始终按当前登录人id区分
	 */
	public final Object getCache(String key, Class cls, boolean isRelate2UserId) {
		String userId = getUserIdForCache();
		// Reads the entry as cls; pair this with saveCache, since saveCacheWithArray stores JSON
		// text.
		return  mDiskCache.get(userId, TAG + key, cls);
	}
	
	/**
	 * 获取磁盘缓存String对象
	 * @param key 缓存唯一标识
	 * @param cls 对象class
	 * @param isRelate2UserId 未使用，缓存始终按当前登录人id区分
	 * @return
	 */
	public final List getCacheWithArray(String key, Class cls, boolean isRelate2UserId) {
		String userId = getUserIdForCache();
		List result = null;
		
		//非法数据直接丢弃
		if (!TextUtils.isEmpty(key)) {
			//时间统计
			long startTime = System.currentTimeMillis();
			// Always read as String because saveCacheWithArray stores JSON text; an empty key
			// skips the read and returns null.
			String jsonStr = mDiskCache.get(userId, TAG + key, String.class);
			try {
				result = JSON.parseArray(jsonStr, cls);
				long endTime = System.currentTimeMillis();
				LoggerFactory.getTraceLogger().debug(TAG, "get key = [" + key + "], object = [" + cls.getSimpleName() + "] cost time = [" + (endTime - startTime) + "ms]");
			} catch (Exception e) {
				// The warning is logged only when stored text existed but failed to parse; any
				// exception yields null.
				if(null != jsonStr) {
					LoggerFactory.getTraceLogger().warn(TAG, "FAIL to deserialize key = [" + key + "], object = [" + cls.getSimpleName() + "]");
				}
				LoggerFactory.getTraceLogger().error(TAG, e);
				result = null;
			}
		}
		return result;
	}
	
	/**
	 * 缓存对象
	 * @param key 缓存key
	 * @param value 缓存对象
	 * @param isRelate2UserId 未使用，缓存始终按当前登录人id区分
	 */
	public final void saveCache(String key, Object value, boolean isRelate2UserId){
		String userId = getUserIdForCache();
		mDiskCache.set(userId, TAG + key, value);
	}
	/**
	 * 缓存对象
	 * @param key 缓存key
	 * @param value 缓存对象
	 * @param isRelate2UserId 未使用，缓存始终按当前登录人id区分
	 */
	public final void saveCacheWithArray(String key, Object value, boolean isRelate2UserId) {
		String userId = getUserIdForCache();
		
		String jsonStr;
		long startTime, endTime;
		
		// An empty key or a null value falls to the else branch, which stores value unchanged
		// without JSON conversion.
		if (!TextUtils.isEmpty(key) && value != null) {
			//时间统计
			startTime = System.currentTimeMillis();
			
			jsonStr = JSON.toJSONString(value);
			//写入缓存
			mDiskCache.set(userId, TAG + key, jsonStr);
			//时间统计
			endTime = System.currentTimeMillis();
			LoggerFactory.getTraceLogger().info(TAG, "write key = [" + key + "], object = [" + value.getClass().getSimpleName() + "] cost time = [" + (endTime - startTime) + "ms]");
		} else {
			//上面未写入JSON串时，以原对象写入
			mDiskCache.set(userId, TAG + key, value);
		}
	}
}
