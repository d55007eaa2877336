/*
 * Wraps TaobaoSecurityEncryptor with the application context so callers always get a string back.
 * On an exception or a null result, the input itself is returned, so a failed call silently leaves
 * data in its original form. PubSvcThirdAccountTable encrypts before storing and decrypts after
 * reading.
 */
package com.alipay.mobile.pubsvc.db;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class SecurityUtil
{
  // Returns the input unchanged when decryption fails or yields null.
  public static final String decrypt(String value)
  {
    String result;
    try
    {
      result = TaobaoSecurityEncryptor.decrypt(AlipayApplication.getInstance().getApplicationContext(), value);
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error("StackTrace", e);
      return value;
    }
    if (result != null)
      value = result;
    return value;
  }

  // Returns the input unchanged when encryption fails or yields null.
  public static final String encrypt(String value)
  {
    String result;
    try
    {
      result = TaobaoSecurityEncryptor.encrypt(AlipayApplication.getInstance().getApplicationContext(), value);
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error("StackTrace", e);
      return value;
    }
    if (result != null)
      value = result;
    return value;
  }
}
