/*
 * Offers a string unscrambling routine and thin wrappers around TaobaoSecurityEncryptor. The
 * wrappers encrypt or decrypt using the Application held by ContextUtils and the fixed key name
 * "wifionline". Every method returns null for null input and for any caught failure, passing the
 * failure to LogUtil.e.
 */
package com.alipay.android.phone.nfd.nfdservice.util;

import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobilesecurity.taobao.sso.util.TaobaoSecurityEncryptor;

public class StringEncryptUtil
{
  /** Base64-decodes the input, swaps each pair of characters and reverses the result. */
  public static String decode(String paramString)
  {
    if (!TextUtils.isEmpty(paramString))
    {
      String str;
      try
      {
        // Flag 0 is Base64.DEFAULT. Malformed input throws an IllegalArgumentException, which the
        // catch turns into null.
        byte[] arrayOfByte = Base64.decode(paramString, 0);
        if (arrayOfByte == null) {
          return null;
        }
        str = new String(arrayOfByte, "utf-8");
      }
      catch (Exception localException)
      {
        LogUtil.e("StringEncryptUtil", "decode failed", localException);
        str = null;
      }
      if (!TextUtils.isEmpty(str))
      {
        StringBuilder localStringBuilder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
          // At an even index the next character is taken and at an odd index the previous one, so
          // adjacent pairs swap; a trailing character in an odd-length string stays in place.
          if (i % 2 == 0) {
            if (i + 1 < str.length()) {
              localStringBuilder.append(str.charAt(i + 1));
            } else {
              localStringBuilder.append(str.charAt(i));
            }
          }
          else {
            localStringBuilder.append(str.charAt(i - 1));
          }
        }
        // Example: "abcde" becomes "badce" after swapping and "ecdab" after reversing.
        return localStringBuilder.reverse().toString();
      }
    }
    return null;
  }
  
  public static String decrypt(String paramString)
  {
    String str = null;
    if (paramString != null) {
      try
      {
        // Decryption uses whatever Application ContextUtils holds at the time of the call.
        str = TaobaoSecurityEncryptor.decrypt(ContextUtils.getApplication(), paramString, "wifionline");
      }
      catch (Exception localException)
      {
        LogUtil.e("StringEncryptUtil", "decrypt failed", localException);
        return null;
      }
    }
    return str;
  }
  
  public static String encrypt(String paramString)
  {
    String str = null;
    if (paramString != null) {
      try
      {
        str = TaobaoSecurityEncryptor.encrypt(ContextUtils.getApplication(), paramString, "wifionline");
      }
      catch (Exception localException)
      {
        LogUtil.e("StringEncryptUtil", "encrypt failed", localException);
        return null;
      }
    }
    return str;
  }
  
  public static String signature(String paramString)
  {
    String str = null;
    if (paramString != null) {
      try
      {
        // The value comes from the same encryptor call and key name as encrypt.
        str = TaobaoSecurityEncryptor.encrypt(ContextUtils.getApplication(), paramString, "wifionline");
      }
      catch (Exception localException)
      {
        LogUtil.e("StringEncryptUtil", "encrypt failed", localException);
        return null;
      }
    }
    return str;
  }
}
