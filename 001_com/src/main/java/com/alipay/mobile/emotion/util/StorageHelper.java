/*
 * Stores strings and booleans in the "com.alipay.mobile.emotion" shared preferences, prefixing
 * each key with the current user id so every user gets separate values. With no logged-in user or
 * an empty id, the prefix is "CACHE-USERID". Each write commits at once.
 */
package com.alipay.mobile.emotion.util;

import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.common.helper.UserInfoHelper;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;

public class StorageHelper {
	
	private static APSharedPreferences getAPSharedPreferences() {
		return SharedPreferencesManager.getInstance(LauncherApplicationAgent.getInstance()
			.getMicroApplicationContext().getApplicationContext(), "com.alipay.mobile.emotion");
	}
	
	public static boolean getBoolean(String key)
	{
		String value = getString(key);
		if(!StringUtils.isEmpty(value))
		{
			try
			{
				// Boolean.valueOf gives true only for "true" in any letter case and false for
				// anything else; it does not throw.
				return Boolean.valueOf(value);
			}
			catch(Exception e)
			{
				LoggerFactory.getTraceLogger().error("StorageHelper",e);
				return false;
			}
		}
		
		return false;
	}
	
	public static String getString(String key)
	{
		String userId = getUserIdForCache();
		// Example: user "U1" and key "exchange_list" read the entry "U1exchange_list"; a missing
		// key yields "".
		return getAPSharedPreferences().getString(userId + key, "");
	}

	private static String getUserIdForCache() {
		UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo(LauncherApplicationAgent.getInstance().getMicroApplicationContext());
		return userInfo != null && !StringUtils.isEmpty(userInfo.getUserId()) ? userInfo.getUserId() : "CACHE-USERID";
	}
	
	public static void remove(String key)
	{
		String userId = getUserIdForCache();
		getAPSharedPreferences().remove(userId + key);
		getAPSharedPreferences().commit();
	}
	
	public static void setBoolean(String key,boolean value)
	{
		// Stored as the text "true" or "false", which getBoolean reads back.
		setString(key,String.valueOf(value));
	}
	
	public static void setString(String key,String value)
	{
		String userId = getUserIdForCache();
		getAPSharedPreferences().putString(userId + key, value);
		getAPSharedPreferences().commit();
	}
	
}
