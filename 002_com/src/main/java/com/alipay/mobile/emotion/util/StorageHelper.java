/*
 * Keeps per-user string and boolean values in one shared-preferences store. Every key is prefixed
 * with the current user id, or a fixed fallback prefix when no id is available. Each write or
 * removal is committed immediately. Booleans are stored in their string form and parsed back on
 * read.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

/**
 * 存储帮助类.
 *
 */
public class StorageHelper {
	
	private static APSharedPreferences getAPSharedPreferences(){
		return SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext(), 
				"com.alipay.mobile.emotion");
	}
	
	public static boolean getBoolean(String key) {
		String value = getString(key);
		boolean val = false;
		// A missing key reads as "" and gives false. Otherwise only "true", in any letter case,
		// gives true.
		if(!StringUtils.isEmpty(value)){
			try {
				val = Boolean.valueOf(value);
			} catch (Exception e) {
				LoggerFactory.getTraceLogger().error("StorageHelper", e);
			}
		}
		return val;
	}
    
	public static void setBoolean(String key, boolean value) {
		setString(key, String.valueOf(value));
	}

	public static String getString(String key) {
		String userId = getUserIdForCache();
		// For example, user id "u1" and key "flag" are stored under "u1flag", with no separator
		// between the two parts.
		return getAPSharedPreferences().getString(userId + key, "");
	}
    
	/**
	 * 按用户存储字符串
	 */
	public static void setString(String key, String value) {
		String userId = getUserIdForCache();
		getAPSharedPreferences().putString(userId + key, value);
		getAPSharedPreferences().commit();
	}
	
	public static void remove(String key){
		String userId = getUserIdForCache();
		getAPSharedPreferences().remove(userId + key);
		getAPSharedPreferences().commit();
	}
	
    /**
     * 获取缓存key的用户id前缀
     */
    private static String getUserIdForCache() {
        
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(LauncherApplicationAgent.getInstance().getMicroApplicationContext());
        
        // This prefix is used when there is no user info or the id is empty, so all values written
        // without a user share one prefix.
        String userId = "CACHE-USERID";
        if(userInfo != null && !StringUtils.isEmpty(userInfo.getUserId())){
            userId=userInfo.getUserId();
        }
        
        return userId;
    }
	
}
