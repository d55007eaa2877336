/*
 * Keeps one shared cache of hot word groups per ad space code, along with the callback waiting on
 * each code. requestHotwords records the callback and asks the advertisement service for that
 * space, sending the current coordinates and city code. SpaceInfoCallback later stores the parsed
 * group in hotwords and invokes the recorded callback. getHotword therefore returns null until
 * that reply has arrived, and clearHotword drops both the group and the callback for a code.
 */
package com.alipay.android.phone.globalsearch.util;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.globalsearch.StringCallback;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdCache {
  private AdvertisementService adService;
  
  public Map hotwords;
  
  Map callbacks;
  
  private static AdCache instance = null;
  
  private AdCache() {
    // The service is looked up once here; feedback skips its call when the service is null.
    this.adService = (AdvertisementService)AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
    this.hotwords = new ConcurrentHashMap<Object, Object>();
    this.callbacks = new ConcurrentHashMap<Object, Object>();
  }
  
  public static AdCache getInstance() {
    if (instance == null)
      instance = new AdCache(); 
    return instance;
  }
  
  public static HotWordGroup getHotword(String spaceCode) {
    HotWordGroup hotWordGroup = null;
    // Null is returned for an empty code or when no group has been stored for it yet.
    if (!TextUtils.isEmpty(spaceCode) && getInstance().hotwords.containsKey(spaceCode))
      hotWordGroup = (HotWordGroup)getInstance().hotwords.get(spaceCode); 
    return hotWordGroup;
  }
  
  public static void requestHotwords(String spaceCode, StringCallback callback) {
    if (!TextUtils.isEmpty(spaceCode))
      try {
        // Only one callback is kept per space code, so a newer request replaces the callback of an
        // earlier one still pending.
        if (getInstance().callbacks.containsKey(spaceCode))
          getInstance().callbacks.remove(spaceCode); 
        getInstance().callbacks.put(spaceCode, callback);
        // Longitude and latitude are "0.0" strings before any location update, and adCode is null
        // while no city is loaded.
        Map extInfo = new HashMap();
        extInfo.put("longitude", CityLocation.getLongitude());
        extInfo.put("latitude", CityLocation.getLatitude());
        extInfo.put("adCode", CityLocation.getAdCode());
        LogCatLog.d("searchCDP", "cdp request extInfo : " + extInfo);
        AdvertisementService advertisementService1 = getInstance().adService;
        advertisementService1.getSpaceInfoByCode(spaceCode, extInfo, false, new SpaceInfoCallback(spaceCode));
      } catch (Throwable throwable) {
        LogCatLog.printStackTraceAndMore(throwable);
      }  
  }
  
  public static void feedback(String spaceCode, String objectId, String behavior) {
    if (getInstance().adService != null)
      getInstance().adService.userFeedback(spaceCode, objectId, behavior); 
  }
  
  public static void clearHotword(String spaceCode) {
    if (!TextUtils.isEmpty(spaceCode)) {
      if (getInstance().hotwords.containsKey(spaceCode))
        getInstance().hotwords.remove(spaceCode); 
      if (getInstance().callbacks.containsKey(spaceCode))
        getInstance().callbacks.remove(spaceCode); 
    } 
  }
}
