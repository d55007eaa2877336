/*
 * Abstract external service holding city state: a current city, read with or without a flag, a
 * current area code, a selected city that can be set and read, and a city history. The lifecycle
 * hooks are empty here. O2OTabChangePipeLine reads getSelectedCity to choose its tab.
 */
package com.alipay.android.phone.o2o.o2ocommon.services;

import android.os.Bundle;

import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class O2oLorrezoService
  extends ExternalService
{
  public abstract void addHistoryCity(CityVO city);
  
  public abstract String getCurAreaCode();
  
  public abstract CityVO getCurrentCity();
  
  public abstract CityVO getCurrentCity(boolean flag);
  
  public abstract CityVO getSelectedCity();
  
  protected void onCreate(Bundle bundle) {}
  
  protected void onDestroy(Bundle bundle) {}
  
  public abstract void setSelectedCity(CityVO city);
}
