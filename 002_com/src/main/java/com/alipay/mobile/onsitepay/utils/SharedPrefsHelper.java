/*
 * Reads and writes single string values in private preference files named by the caller, logging
 * and absorbing any exception.
 */
package com.alipay.mobile.onsitepay.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class SharedPrefsHelper
{
  /**
   * Returns null for a null context, a null key, a missing key or a failed read.
   */
  public static String getPrefValue(Context context, String key, String fileName)
  {
    String value = null;
    if ((context != null) && (key != null))
    {
      try
      {
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        value = sharedPreferences.getString(key, null);
      }
      catch (Exception e)
      {
        LoggerFactory.getTraceLogger().error("StackTrace", e);
      }
    }
    return value;
  }

  /**
   * Returns false for a null key or for any exception, including one caused by a null context.
   * True means commit was called without throwing.
   */
  public static boolean putPrefValue(Context context, String key, String value, String fileName)
  {
    boolean saved = false;
    if (key != null)
    {
      try
      {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
        saved = true;
      }
      catch (Exception e)
      {
        LoggerFactory.getTraceLogger().error("StackTrace", e);
      }
    }
    return saved;
  }
}
