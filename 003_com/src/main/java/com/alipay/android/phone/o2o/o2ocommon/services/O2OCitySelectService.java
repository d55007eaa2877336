/*
 * Abstract external service whose implementations take an ICitySelected listener, show an activity
 * from a Context with a text and a flag, and report a chosen CityVO through onCitySelect; the
 * onCreate and onDestroy hooks do nothing here.
 */
package com.alipay.android.phone.o2o.o2ocommon.services;

import android.content.Context;
import android.os.Bundle;

import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class O2OCitySelectService
  extends ExternalService
{
  public abstract void destroy();
  
  protected void onCreate(Bundle bundle) {}
  
  protected void onDestroy(Bundle bundle) {}
  
  public abstract void setCallBack(ICitySelected callBack);
  
  public abstract void showActivity(Context context, String text, boolean flag);
  
  public static abstract interface ICitySelected
  {
    public abstract void onCitySelect(CityVO city);
  }
}
