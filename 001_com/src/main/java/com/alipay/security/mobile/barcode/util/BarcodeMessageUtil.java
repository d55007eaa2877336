/*
 * Builds the JSON request strings sent to the watch, each an object with catigory "5" and a
 * content object whose type is 10, 11 or 12. A JSONException is swallowed, so the string returned
 * holds whatever was added before the failure.
 */
package com.alipay.security.mobile.barcode.util;

import android.util.Base64;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

import org.json.JSONException;
import org.json.JSONObject;

public class BarcodeMessageUtil
{
  public BarcodeMessageUtil()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public static String getFirstWatchRequestData()
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("catigory", "5");
      JSONObject content = new JSONObject();
      content.put("type", 10);
      json.put("content", content);
    }
    catch (JSONException e)
    {
    }
    return json.toString();
  }

  /**
   * Type 11 carries the re-encoded encrypted payload along with tid and both names.
   */
  public static String getSecondWatchRequestData(String encryptData, String tid, String userName, String showName)
  {
    AuthenticatorLOG.debug("wearable", "手表服务端返回数据");
    JSONObject json = new JSONObject();
    try
    {
      json.put("catigory", "5");
      JSONObject content = new JSONObject();
      content.put("type", 11);
      // URL-safe Base64 in, default Base64 out
      String encoded = Base64.encodeToString(Base64.decode(encryptData, 8), 0);
      AuthenticatorLOG.debug("wearable", "手表服务端返回数据 encode");
      content.put("encrypt", encoded);
      content.put("tid", tid);
      content.put("user_name", userName);
      content.put("show_name", showName);
      json.put("content", content);
    }
    catch (JSONException e)
    {
    }
    return json.toString();
  }

  public static String getUnbindRequestData()
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put("catigory", "5");
      JSONObject content = new JSONObject();
      content.put("type", 12);
      content.put("bizId", -1);
      json.put("content", content);
    }
    catch (JSONException e)
    {
    }
    return json.toString();
  }
}
