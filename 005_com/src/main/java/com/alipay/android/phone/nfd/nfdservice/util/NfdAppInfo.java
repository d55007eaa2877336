/*
 * Provides a process-wide singleton that holds the security SDK handle and reads the apdid token
 * from it. init must run with a Context before getApdid, because getApdid dereferences the handle
 * that init sets. Once the initialized flag is set, later init calls are ignored.
 */
package com.alipay.android.phone.nfd.nfdservice.util;

import android.content.Context;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

import java.util.concurrent.atomic.AtomicBoolean;

public class NfdAppInfo
{
  private static final String TAG = NfdAppInfo.class.getSimpleName();
  private static volatile NfdAppInfo instance;
  private static Object instanceLock = new Object();
  private String defaultApdid = "";
  private String fallbackApdid = "";
  private AtomicBoolean initialized = new AtomicBoolean(false);
  private APSecuritySdk securitySdk;
  
  public static NfdAppInfo getInstance()
  {
    // Uses double-checked locking: the volatile field lets callers skip the lock once the instance
    // exists.
    if (instance == null) {
      synchronized (instanceLock)
      {
        if (instance == null) {
          instance = new NfdAppInfo();
        }
        return instance;
      }
    }
    return instance;
  }
  
  public String getApdid()
  {
    Object localObject = this.securitySdk.getTokenResult();
    // Without a token result, the empty default string is returned instead of null.
    if (localObject == null)
    {
      LogUtil.d(TAG, "tokenResult == null, return mApdid:" + this.defaultApdid);
      return this.defaultApdid;
    }
    return ((APSecuritySdk.TokenResult)localObject).apdid;
  }
  
  public void init(Context paramContext)
  {
    if (!this.initialized.get())
    {
      this.securitySdk = APSecuritySdk.getInstance(paramContext);
      this.initialized.set(true);
    }
  }
}
