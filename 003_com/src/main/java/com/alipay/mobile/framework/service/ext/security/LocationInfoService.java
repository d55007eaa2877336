/*
 * Abstract external service offering both a cached and a freshly obtained LocationInfo, plus a way
 * to refresh the cache. Its create and destroy hooks do nothing, so subclasses only have to supply
 * the three abstract methods.
 */
package com.alipay.mobile.framework.service.ext.security;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.security.bean.LocationInfo;

public abstract class LocationInfoService extends ExternalService
{
  public abstract LocationInfo getCacheLocationInfo();

  public abstract LocationInfo getLocationInfo();

  protected void onCreate(Bundle bundle)
  {
  }

  protected void onDestroy(Bundle bundle)
  {
  }

  public abstract void putCacheLocationInfo();
}
