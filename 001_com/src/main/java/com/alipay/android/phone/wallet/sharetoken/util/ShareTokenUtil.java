/*
 * Static helpers for the share-token code. Some look up the application context, framework
 * services and config values through the launcher agent. Others parse JSON without throwing and
 * read string fields, start an activity in the top running app, or compute an MD5 hex digest. The
 * JSON, config and digest helpers log failures and return null or an empty string instead of
 * throwing, so callers must check results.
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
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.security.MessageDigest;

public final class ShareTokenUtil
{
  private static Context appContext;

  public static Context getAppContext()
  {
    Application applicationContext = LauncherApplicationAgent.getInstance().getApplicationContext();
    // Each call refreshes the cached appContext field with the launcher's application context
    // before returning it.
    appContext = applicationContext;
    return applicationContext;
  }

  public static <T extends ExternalService> T getExtService(Class<T> paramClass)
  {
    // Looks the service up by the class's fully qualified name.
    return (T)LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(paramClass.getName());
  }

  public static final <T> T findService(String serviceName)
  {
    MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
    // The cast to T is unchecked, so the result type is set by the caller's assignment.
    return (T)microApplicationContext.findServiceByInterface(serviceName);
  }


  /**
   * Returns the value only when it is a String. A null or empty object, a missing key, a null
   * value or a non-string value all give "", and only the last two are logged. For example,
   * {"a":5} with key "a" logs "[key] a [value] 5" and returns "".
   */
  public static String getJsonString(JSONObject json, String key){
    String ret = "";
    if(json==null || json.isEmpty()){
      return ret;
    }else if(json.containsKey(key)){
      Object obj = json.get(key);
      // String is final, so this check accepts only String values.
      if(obj != null && "".getClass().isAssignableFrom(obj.getClass())){
        ret = (String)obj;
      }else{
        TraceLogger2.logWarn("ShareTokenUtil", "[key] "+ key + " [value] "+obj);
      }
    }

    return ret;

  }

  /**
   * If the micro application context or the application context is missing, it only writes a debug
   * log and returns. Otherwise the intent is pointed at paramClass and started from the top
   * running app.
   */
  public static void startTargetActivity(Class<?> paramClass, Intent paramIntent) {
    MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
    if (microContext == null) {
      TraceLogger2.logDebug("ShareTokenUtil", "microContext == null");
      return;
    }

    //get application context
    Context context = AlipayApplication.getInstance().getApplicationContext();
    if (context == null) {
      TraceLogger2.logDebug("ShareTokenUtil", "context == null");
      return;
    }

    //set activity class and start activity
    paramIntent.setClass(context, paramClass);
    microContext.startActivity(microContext.findTopRunningApp(), paramIntent);
  }

  /**
   * create json object from String
   */
  public static JSONObject parseJsonObject(String content) {
    JSONObject result = null;
    // Null or empty content gives null without parsing; a parse error is logged and also gives
    // null.
    if (!TextUtils.isEmpty(content)) {
      try {
        result = JSON.parseObject(content);
      } catch (Exception e) {
        TraceLogger2.logError("ShareTokenLog", "ShareTokenUtil", e);
      }
    }
    return result;
  }

  /**
   * create json array from String
   */
  public static JSONArray parseJsonArray(String content) {
    JSONArray result = null;
    // Same contract as parseJsonObject: empty input or a parse error returns null.
    if (!TextUtils.isEmpty(content)) {
      try {
        result = JSON.parseArray(content);
      } catch (Exception e) {
        TraceLogger2.logError("ShareTokenUtil", "exception", e);
      }
    }
    return result;
  }

  /**
   * Returns null when the config service is absent or getConfig throws, and logs both cases as
   * errors.
   */
  public static String getConfig(String configId) {
    String config = null;
    ConfigService configService = ShareTokenUtil.findService(ConfigService.class.getName());
    if (configService == null) {
      TraceLogger2.logError("ShareTokenUtil", "failed get config service", null);
    } else {
      try {
        config = configService.getConfig(configId);
      } catch (Exception e) {
        TraceLogger2.logError("ShareTokenUtil", "getConfig exception", e);
      }
    }

    return config;
  }

  public static String md5(final String input) {
    // Returns null for null or empty input, or when MD5 is unavailable; otherwise it returns 32
    // lowercase hex characters.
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

    for (int i = 0; i < charArray.length; i++) {
      // Each char is cast to a byte, so only its low eight bits are kept; for ASCII input these
      // are the same as its UTF-8 bytes.
      byteArray[i] = (byte)charArray[i];
    }
    byte[] md5Bytes = algorithm.digest(byteArray);
    StringBuffer hexValue = new StringBuffer();

    for (int i = 0; i < md5Bytes.length; i++) {
      // Masking with 0xff maps the signed byte to 0..255, so a byte of -1 becomes 255 and prints
      // as ff.
      int val = ((int)md5Bytes[i]) & 0xff;
      // Pads values below 16 so each byte takes two hex digits: 10 prints as 0a, not a.
      if (val < 16) {
        hexValue.append("0");
      }
      hexValue.append(Integer.toHexString(val));
    }

    return hexValue.toString();
  }

}
