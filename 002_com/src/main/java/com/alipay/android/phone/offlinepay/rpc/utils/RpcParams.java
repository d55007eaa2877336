/*
 * Collects client values for RPC requests: a device token from the security SDK, a product version
 * string and the app version name from ClientUtils.
 */
package com.alipay.android.phone.offlinepay.rpc.utils;

import android.content.Context;

import com.alipay.android.phone.offlinepay.util.ClientUtils;
import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;
import com.alipay.mobile.common.logging.api.LoggerFactory;

public class RpcParams
{
  public static String getApdidToken(Context context)
  {
    String apdidToken = "";
    // Any failure in the SDK call is logged, and the empty initial value is returned instead of
    // propagating.
    try
    {
      apdidToken = APSecuritySdk.getInstance(context).getTokenResult().apdidToken;
      return apdidToken;
    }
    catch (Throwable e)
    {
      LoggerFactory.getTraceLogger().print("offlinecode.nfc", e);
    }
    return apdidToken;
  }

  public static String getProductVersion(Context context)
  {
    return "";
  }

  public static String getVersionName(Context context)
  {
    return ClientUtils.getVersionName(context);
  }
}
