/*
 * Stores and reads values for the current user id, either through the security cache service or in
 * the "userStateSharedDataStore" shared preferences under keys prefixed with that id. Each method
 * gets the id from UserInfoUtil and does nothing when the id is blank, returning null or false.
 * The cache methods also need the lazily found service to be non-null.
 */
package com.alipay.mobile.common.androidannotations;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SecurityCacheService;

public final class UserCacheUtil {
	
	private static SecurityCacheService securityCacheService = null;  
	
    private static void ensureSecurityCacheService(){
    	if(securityCacheService == null){
    		securityCacheService = (SecurityCacheService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SecurityCacheService.class.getName());
    	}
    } 
	
    public static final Object get(String key, TypeReference type) {
    	ensureSecurityCacheService();
    	String userId = UserInfoUtil.getUserId();
    	if(securityCacheService!=null && StringUtils.isNotBlank(userId)){
    		return securityCacheService.get(userId, key, type);    		
    	}
		return null;
    }
    
    @SuppressWarnings("rawtypes")
    public static final Object get(String key, Class clz) {
    	ensureSecurityCacheService();
    	String userId = UserInfoUtil.getUserId();
    	if(securityCacheService!=null && StringUtils.isNotBlank(userId)){
    		// The value is read as a plain Object first. A JSONObject that is not already of clz
    		// is converted with fastjson, a value already of clz is returned as is, and anything
    		// else, including null, gives null.
    		Object ret = securityCacheService.get(userId, key, new TypeReference<Object>(){});
    		if (ret instanceof JSONObject && !clz.isInstance(ret)) {
				return JSONObject.toJavaObject((JSONObject)ret, clz);
			}else if (clz.isInstance(ret)) {
				return ret;
			}
    	}
		return null;
    }
    
    public static final void put(String key, Object value) {
    	ensureSecurityCacheService();
    	String userId = UserInfoUtil.getUserId();
    	if(securityCacheService!=null && StringUtils.isNotBlank(userId)){
    		 securityCacheService.set(userId, key, value);
    	}
    }

	public static final String getSharedPrefString(String key) {
		try {
			String userId = UserInfoUtil.getUserId();
			if (StringUtils.isNotBlank(userId)) {
				// For user "u1" and key "k" the stored key is "u1_k", which matches what
				// putSharedPrefString writes.
				return LauncherApplicationAgent.getInstance().getSharedPreferences("userStateSharedDataStore", Context.MODE_PRIVATE)
						.getString(userId + "_" + key, null);
			}
		} catch (Exception e) {
			// fall back to the key without the user prefix
			try {
				return LauncherApplicationAgent.getInstance().getSharedPreferences("userStateSharedDataStore", Context.MODE_PRIVATE)
						.getString(key, null);
			} catch (Exception e2) {
			}
		}
		return null;
	}
	
	public static final boolean putSharedPrefString(String key, String value) {
		try{
			String userId = UserInfoUtil.getUserId();
			if(!StringUtils.isBlank(userId)){
				key = userId + "_" + key;
				// apply() updates the in-memory preferences at once and writes to disk in the
				// background, so true means the edit was queued, not yet written to disk.
				LauncherApplicationAgent.getInstance().getSharedPreferences("userStateSharedDataStore", Context.MODE_PRIVATE).edit().putString(key, value).apply();
				return true;
			}
		}catch(Exception e){
		}
		return false;
	}		
    
}
