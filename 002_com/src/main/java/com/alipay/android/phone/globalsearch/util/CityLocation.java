/*
 * Holds the device position and the current city in static fields shared by the search code.
 * refreshLocation asks the LBS service for a fix without waiting; LocationListener later
 * overwrites longitude, latitude and locationString, which hold "0.0" defaults until then.
 * loadCurrentCity fetches the city from the O2O service. getAdCode, isMainLand and the source and
 * target choices are all derived from that city, and an unknown city is treated as mainland.
 */
package com.alipay.android.phone.globalsearch.util;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.o2o.o2ocommon.services.O2oLorrezoService;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocationRequest;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.LBSLocationManagerService;
import com.alipay.mobile.framework.service.OnLBSLocationListener;
import com.alipay.android.phone.globalsearch.heat.ClientArgsDb;

public final class CityLocation {
  static String latitude = "0.0";
  
  private static OnLBSLocationListener locationListener = new LocationListener();
  
  static String locationString = "0.0,0.0";
  
  static String longitude = "0.0";
  
  public static void refreshLocation() {
    try {
      MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
      Class<LBSLocationManagerService> clazz = LBSLocationManagerService.class;
      LBSLocationManagerService lBSLocationManagerService = (LBSLocationManagerService)microApplicationContext.getExtServiceByInterface(clazz.getName());
      // When the service is absent nothing is requested, and any Throwable is logged and
      // swallowed, so callers never see a failure.
      if (lBSLocationManagerService != null) {
        LBSLocationRequest lBSLocationRequest = new LBSLocationRequest();
        // The cache interval and the timeout are both 30000 ms (30 s), and no address is
        // requested.
        lBSLocationRequest.setCacheTimeInterval(30000L);
        lBSLocationRequest.setTimeOut(30000L);
        lBSLocationRequest.setBizType("global_search_biz_type");
        lBSLocationRequest.setNeedAddress(false);
        lBSLocationManagerService.locationWithRequest(lBSLocationRequest, locationListener);
      } 
      return;
    } catch (Throwable throwable) {
      LogCatLog.w("searcher", throwable);
      return;
    } 
  }
  
  public static String getLongitude() {
    return longitude;
  }
  
  public static String getLatitude() {
    return latitude;
  }
  
  public static String getLocationString() {
    return locationString;
  }
  
  private static CityVO currentCity = null;
  
  public static void loadCurrentCity() {
    AlipayApplication alipayApplication = AlipayApplication.getInstance();
    MicroApplicationContext microApplicationContext = alipayApplication.getMicroApplicationContext();
    Class<O2oLorrezoService> clazz = O2oLorrezoService.class;
    O2oLorrezoService o2oLorrezoService = (O2oLorrezoService)microApplicationContext.getExtServiceByInterface(clazz.getName());
    // If the service is missing or throws, currentCity keeps whatever value it held before, so a
    // failed reload does not clear a known city.
    if (o2oLorrezoService != null)
      try {
        currentCity = o2oLorrezoService.getCurrentCity();
      } catch (Throwable throwable) {
        LogCatLog.e("search", throwable);
      }  
    if (currentCity != null) {
      LogCatLog.i("search", "main land value:" + currentCity.isMainLand + " code:" + currentCity.city);
      // Once a city is known, its adCode is saved as "city" under the key from getMerchantTarget,
      // in the per-user ClientArgsDb.
      ClientArgsDb.getInstance(AlipayApplication.getInstance().getApplicationContext(), SearchUtils.getUserIdOrNologin()).saveArg(getMerchantTarget(), "city", getAdCode());
    } else {
      LogCatLog.i("search", "can not get current city info");
    } 
  }
  
  /**
   * This is null until loadCurrentCity has stored a city.
   */
  public static String getAdCode() {
    String str;
    if (currentCity != null) {
      str = currentCity.adCode;
    } else {
      str = null;
    } 
    return str;
  }
  
  /**
   * The result is true both for a mainland city and when no city has been loaded.
   */
  public static boolean isMainLand() {
    boolean bool1 = true;
    boolean bool2 = bool1;
    if (currentCity != null)
      if (currentCity.isMainLand) {
        bool2 = bool1;
      } else {
        bool2 = false;
      }  
    return bool2;
  }
  
  /**
   * For a mainland or unknown city this gives "global_merchant" while getMerchantTarget gives
   * "taobao_shop"; for any other city the two values are swapped.
   */
  public static String getMerchantSource() {
    String str;
    if (currentCity == null) {
      str = "global_merchant";
    } else if (currentCity.isMainLand) {
      str = "global_merchant";
    } else {
      str = "taobao_shop";
    } 
    return str;
  }
  
  public static String getMerchantTarget() {
    String str;
    if (currentCity == null) {
      str = "taobao_shop";
    } else if (currentCity.isMainLand) {
      str = "taobao_shop";
    } else {
      str = "global_merchant";
    } 
    return str;
  }
  
  /**
   * The result is "overseas_suggest" only for a known city outside the mainland.
   */
  public static String getSuggestSource() {
    String str;
    if (currentCity == null) {
      str = "global_suggest";
    } else if (currentCity.isMainLand) {
      str = "global_suggest";
    } else {
      str = "overseas_suggest";
    } 
    return str;
  }
}
