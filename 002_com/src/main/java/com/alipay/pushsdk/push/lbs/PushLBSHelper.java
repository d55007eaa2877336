/*
 * Builds a comma-separated location string. getLbsInfo starts with a
 * timestamp,latitude,longitude,accuracy record read by reflection from a location module, falling
 * back to zeros, then appends the wifi part from getWifiInfoString. That part is the connected
 * access point followed by up to three other scanned access points, strongest first, each written
 * as bssid|level. fillAndSortWifi turns scan results into PushLBSWifiInfo entries and orders them
 * with WifiSignalComparator. The wifiManager field is fetched again on every wifi read.
 */
package com.alipay.pushsdk.push.lbs;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.alipay.pushsdk.util.log.LogUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PushLBSHelper
{
  private Context context;
  private WifiManager wifiManager = null;

  public PushLBSHelper(Context ctx) {
    this.context = ctx;
  }

  /**
   * Appends one entry per scan result, adds nothing for a null list, then sorts the whole list by
   * descending level, including entries already present.
   */
  private void fillAndSortWifi(List<PushLBSWifiInfo> list, List<ScanResult> wifiList)
  {
    if (wifiList != null) {
      LogUtil.d("getWifiInfo lastScanResult size=" + wifiList.size());
      for (ScanResult result : wifiList)
      {
        PushLBSWifiInfo info = new PushLBSWifiInfo();
        info.ssid = result.SSID;
        info.bssid = result.BSSID;
        info.level = result.level;
        list.add(info);
      }
    }

    Collections.sort(list, new WifiSignalComparator(this));
  }

  /**
   * Reflectively calls a static no-argument getter that returns a map of strings. Returns null
   * when the class or method is absent, the map is empty, any of the three coordinate strings is
   * null, localtime is -1, or any cast or parse fails.
   */
  private static String getLbsLocationFromModule()
  {
    try
    {
      Class srvceCls = Class.forName("com.alipay.mobile.common.lbs.LBSCommonUtil");
      Method method = srvceCls.getDeclaredMethod("getLocationInfoFromSp", new Class[0]);
      method.setAccessible(true);
      Map locationMap = (Map)method.invoke(null, new Object[0]);
      if (locationMap != null && !locationMap.isEmpty()) {
        String latitude = (String)locationMap.get("latitude");
        String longitude = (String)locationMap.get("longitude");
        String accuracy = (String)locationMap.get("accuracy");
        // A missing or non-numeric localtime throws here, and the catch below turns that into a
        // null result.
        long timestamp = Long.valueOf((String)locationMap.get("localtime")).longValue();
        if (latitude != null && longitude != null && accuracy != null && timestamp != -1L) {
          // For localtime 1000, latitude 30.1, longitude 120.2 and accuracy 15, the result is
          // 1000,30.1,120.2,15.
          return String.valueOf(timestamp) + "," + latitude + "," + longitude + "," + accuracy;
        }
      }
      else
      {
        LogUtil.e("fail to get lbs info from lbs-module, empty data");
      }
    }
    catch (Throwable e)
    {
      LogUtil.e("fail to get lbs info from lbs-module, err: " + e.getMessage());
    }
    return null;
  }

  /**
   * Returns an empty string when wifi is unavailable or when anything throws; otherwise returns
   * the connected entry followed by its nearest neighbours.
   */
  private String getWifiInfoString() {
    String wifiinfoStr = "";
    try {
      this.wifiManager = ((WifiManager)this.context.getSystemService("wifi"));
      boolean wifiOkFlag = true;
      if (this.wifiManager == null) {
        LogUtil.d("getWifiInfo mWifiManager is null.");
        wifiOkFlag = false;
      }
      if (!this.wifiManager.isWifiEnabled()) {
        LogUtil.d("getWifiInfo wifi is not ENABLED.");
        wifiOkFlag = false;
      }
      // 3 is WifiManager.WIFI_STATE_ENABLED.
      if (this.wifiManager.getWifiState() != 3) {
        LogUtil.d("getWifiInfo wifiState is not WIFI_STATE_ENABLED.");
        wifiOkFlag = false;
      }
      if (wifiOkFlag) {
        StringBuffer wifiInfoArr = new StringBuffer();
        PushLBSWifiInfo curWifiInfo = new PushLBSWifiInfo();
        WifiInfo wifiInfo = this.wifiManager.getConnectionInfo();
        // Without a usable connection the placeholder fills both ssid and bssid and level stays 0,
        // so the string starts with no_connected_wifi|0.
        if ((wifiInfo == null) || (TextUtils.isEmpty(wifiInfo.getBSSID())) || (TextUtils.isEmpty(wifiInfo.getSSID())))
        {
          curWifiInfo.ssid = "no_connected_wifi";
          curWifiInfo.bssid = curWifiInfo.ssid;
        } else {
          curWifiInfo.bssid = wifiInfo.getBSSID();
          curWifiInfo.ssid = wifiInfo.getSSID();
          curWifiInfo.level = wifiInfo.getRssi();
        }
        wifiInfoArr.append(curWifiInfo);
        List wifiList = new ArrayList();
        fillAndSortWifi(wifiList, this.wifiManager.getScanResults());
        // count tracks the appended neighbours, and the loop stops after the third. The connected
        // bssid is skipped so it is not listed twice. For example, levels -40 (connected), -50,
        // -60, -70 and -80 yield the current entry, then -50, -60 and -70.
        int count = 1;
        Iterator it = wifiList.iterator();
        while (it.hasNext()) {
          PushLBSWifiInfo info = (PushLBSWifiInfo)it.next();
          if (curWifiInfo.bssid.equals(info.bssid)) {
            continue;
          }
          wifiInfoArr.append(",");
          wifiInfoArr.append(info.toString());
          if (count >= 3) {
            break;
          }
          count++;
        }
        wifiinfoStr = wifiInfoArr.toString();
        LogUtil.d("getWifiInfo wifiinfoStr=" + wifiinfoStr);
      } } catch (Throwable err) {
      LogUtil.e("getWifiInfo error");
      LogUtil.printErr(err);
    }
    return wifiinfoStr;
  }

  /**
   * Always returns at least the location record; with no location and no wifi the result is
   * 0,0.0,0.0,0.0.
   */
  public final String getLbsInfo() {
    StringBuffer lbsInfoArr = new StringBuffer();
    String loc = getLbsLocationFromModule();
    if (loc == null || loc.length() == 0) {
      loc = "0,0.0,0.0,0.0";
    }
    LogUtil.d("getProviderInfo location=" + loc);
    lbsInfoArr.append(loc);
    String wifiinfo = getWifiInfoString();
    if (!TextUtils.isEmpty(wifiinfo)) {
      lbsInfoArr.append(",");
      lbsInfoArr.append(wifiinfo);
    }
    loc = lbsInfoArr.toString();
    LogUtil.d("getLBSInfo loc=" + loc);
    return loc;
  }
}
