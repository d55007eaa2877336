/*
 * Copies a map's entries into a new JSONObject, returning an empty object for a null map.
 */
package com.alipay.android.phone.offlinepay.rpc.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class ExtInfoUtil
{
  public static JSONObject buildExtInfo(Map map)
  {
    JSONObject extInfo = new JSONObject();

    if (map == null)
      return extInfo;

    Iterator iterator = map.keySet().iterator();

    // The try wraps the whole loop, so a failing entry, such as a non-String key, stops the copy
    // and returns the entries put so far.
    try
    {
      while (iterator.hasNext())
      {
        String key = (String)iterator.next();
        Object value = map.get(key);
        extInfo.put(key, value);
      }
    }
    catch (Throwable e)
    {
      LoggerFactory.getTraceLogger().print("inside", e);
    }

    return extInfo;
  }
}
