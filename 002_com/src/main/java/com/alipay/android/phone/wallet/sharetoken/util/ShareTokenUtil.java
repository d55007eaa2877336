/*
 * Gathers helpers shared by the share-token code: context and service lookup through
 * LauncherApplicationAgent, lenient JSON parsing and string reads, activity launch through the
 * micro-application context, config reads and an MD5 hex digest. The parsing, config and digest
 * helpers log failures and return null or "" instead of throwing.
 */
package com.alipay.android.phone.wallet.sharetoken.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

import java.security.MessageDigest;

/**
 * 分享口令util类
 */
public final class ShareTokenUtil{

	private static Context appContext;
	/** 获取ApplicationContext  
	 * @return Context
	 */
	public static Context getAppContext(){
		// The static field is overwritten on every call, so each call returns whatever the agent
		// currently holds.
		appContext = LauncherApplicationAgent.getInstance().getApplicationContext();
	    return appContext;
	}
	
	/** 获取服务
	 * @param clsName 服务类名
	 * @return Object
	 */
	public static final Object findService(String clsName) {
		return LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(clsName);
	}
	/**
	 * 取json串的值
	 * @param jsonObject json对象
	 * @param key 取值所用的字段为
	 * @return 对应字段的值
	 */
	public static String getJsonString(JSONObject jsonObject, String key)
	{
		// Returns "" for a null or empty object, a missing key, or a value that is not a String;
		// e.g. {"n":5} with key "n" logs the Integer and returns "" rather than "5".
		String result = "";
		if(jsonObject == null || jsonObject.isEmpty()) return result;
		if(!jsonObject.containsKey(key)) return result;
		Object object = jsonObject.get(key);
		if(object == null || !result.getClass().isAssignableFrom(object.getClass())){
			StringBuilder sBuilder = new StringBuilder();
			sBuilder.append("[key] ").append(key).append(" [value] ").append(object);
			ShareTokenLog.warn("ShareTokenUtil", sBuilder.toString());
			return result;
		}
		return  (String)object;
	}
	
	
	/**
	 * 启动页面
	 * 
	 * @param activityClass
	 *            Activity class
	 */
	public static void startActivity(Class activityClass, Intent i2) {
		// The launch only logs at debug level and returns when either the micro-application
		// context or the application context is missing; otherwise the intent is bound to
		// activityClass and started from the top running app.
		MicroApplicationContext microContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
		if(microContext == null)
		{
			ShareTokenLog.debug("ShareTokenUtil", "microContext == null");
			return;
		}
		Application context = LauncherApplicationAgent.getInstance().getApplicationContext();
		    if (context == null) {
				ShareTokenLog.debug("ShareTokenUtil","context == null");
				return;
			}
		    
			i2.setClass(context, activityClass);
			microContext.startActivity(microContext.findTopRunningApp(), i2);
		
	}
	public static JSONObject parseJsonObject(String jsonString){
		JSONObject jsonObject = null;
		
		// Empty or null input returns null without parsing; malformed JSON is logged and also
		// returns null.
		if (TextUtils.isEmpty(jsonString)) {
			
		} else {
		try {
			jsonObject =  JSON.parseObject(jsonString);
		
		} catch (Exception e) {
			ShareTokenLog.error("ShareTokenLog", "ShareTokenUtil", e);
		}
		}
		return jsonObject;
	}
	
	public static JSONArray parseJsonArray(String jsonString){
		JSONArray jsonArray = null;
		if (TextUtils.isEmpty(jsonString)) {
			
		} else {
			try {
				jsonArray =  JSON.parseArray(jsonString);
			} catch (Exception e) {
				ShareTokenLog.error("ShareTokenUtil", "exception", e);
			}
		}
		return jsonArray;
	}
	
    /**
     * Returns null when the config service cannot be found or the read throws; both cases are
     * logged as errors.
     */
    public static String getConfig(String propName){
	ConfigService configService;
	configService = (ConfigService)findService(ConfigService.class.getName());
	if(configService == null)
	{
		ShareTokenLog.error("ShareTokenUtil", "failed get config service",null);
		return null;
	}
	try
	{
	   return configService.getConfig(propName);
	}catch(Exception e){
		ShareTokenLog.error("ShareTokenUtil", "getConfig exception", e);
		return null;
	}
    }
	
  public static String md5(final String input) {
    // Null or empty input returns null, as does a missing MD5 algorithm.
    if (TextUtils.isEmpty(input)) {
      return null;
    }

    MessageDigest algorithm;
    try {
      algorithm = MessageDigest.getInstance("MD5");
    } catch (Exception e) {
      LogCatLog.e("ShareTokenUtil", "exception detail", e);
      return null;
    }
    char[] charArray = input.toCharArray();
    byte[] byteArray = new byte[charArray.length];

    // Each char is cast to a byte, keeping only its low 8 bits; 'A' (0x41) becomes 0x41.
    for (int i = 0; i < charArray.length; i++) {
      byteArray[i] = (byte)charArray[i];
    }
    byte[] md5Bytes = algorithm.digest(byteArray);
    StringBuffer hexValue = new StringBuffer();

    for (int i = 0; i < md5Bytes.length; i++) {
      // Masking with 0xff turns a signed byte such as -1 into 255 ("ff"), and values below 16 get
      // a leading zero so 10 becomes "0a", keeping the result at 32 hex characters.
      int val = ((int)md5Bytes[i]) & 0xff;
      if (val < 16) {
        hexValue.append("0");
      }
      hexValue.append(Integer.toHexString(val));
    }

    return hexValue.toString();
  }

}
