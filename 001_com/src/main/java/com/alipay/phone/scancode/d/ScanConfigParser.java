/*
 * Turns JSON configuration strings into ScanSettings for two scan tabs. parseScanSettings builds
 * the code-scanning tab from JSON whose keys match those DefaultScanConfig.getUiConfigJson writes.
 * It reads the bar flags, an optional action list, the tips and the QR-code fields, then gives the
 * tab fixed local resources. parseArConfig builds an AR tab only when tabSwitch is "1", taking the
 * name, colours and the currently active icon window from the JSON. Both look up a registered
 * engine config by scan type and, when one exists, copy its scan type and page listener into the
 * result.
 */
package com.alipay.phone.scancode.d;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.scan.ui.ScanType;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.mobile.scan.util.ScanLogger;
import com.alipay.phone.scancode.c.ColorRes;
import com.alipay.phone.scancode.c.DrawableRes;
import com.alipay.phone.scancode.c.ScanConfigRegistry;
import com.alipay.phone.scancode.c.ScanEngineConfig;
import com.alipay.phone.scancode.c.ScanStringRes;

import java.util.ArrayList;

public final class ScanConfigParser
{
  // Returns the first icon entry whose [startTime, stopTime] range contains the current time.
  private static JSONObject findActiveIcon(JSONArray paramJSONArray)
  {
    // A null or empty array gives null. When several time windows overlap, the earliest matching
    // entry in the array wins.
    if ((paramJSONArray == null) || (paramJSONArray.isEmpty()))
      return null;

    for (int i = 0; i < paramJSONArray.size(); i++)
    {
      JSONObject jsonObject = paramJSONArray.getJSONObject(i);
      try
      {
        // fastjson returns null for a missing key, and Long.parseLong(null) throws
        // NumberFormatException. Missing and non-numeric times both land in the catch below.
        long startTime = Long.parseLong(jsonObject.getString("startTime"));
        long stopTime = Long.parseLong(jsonObject.getString("stopTime"));
        long now = System.currentTimeMillis();
        // Both bounds are inclusive: with startTime 100 and stopTime 200, a now of 200 still
        // matches.
        if ((now >= startTime) && (now <= stopTime))
          return jsonObject;
      }
      catch (Exception localException)
      {
        // entries with missing or invalid times are skipped
      }
    }
    return null;
  }

  public static final ScanSettings parseScanSettings(Context paramContext, String paramString)
  {
    ScanSettings localScanSettings = null;

    // The only null result is for a null context. Every later read of jsonObject is null-guarded,
    // so a null parse result still gives a settings object filled with defaults.
    if (paramContext == null)
      return localScanSettings;
    else
    {
      JSONObject jsonObject = JSONObject.parseObject(paramString);

      localScanSettings = new ScanSettings();
      // If no engine is registered for SCAN_MA, scanType and listener stay null.
      ScanEngineConfig engineConfig = ScanConfigRegistry.findEngineConfig(ScanType.SCAN_MA.getCode());
      if (engineConfig != null)
      {
        localScanSettings.scanType = engineConfig.scanType;
        localScanSettings.listener = engineConfig.pageListener;
      }

      localScanSettings.bar = new BottomBarConfig();
      localScanSettings.bar.visible = true;
      // A flag is on only for the exact text YES; any other value, or a missing key, turns it off.
      if ((jsonObject != null) && (TextUtils.equals(jsonObject.getString("showTorch"), "YES")))
        localScanSettings.bar.torchVisible = true;
      else
        localScanSettings.bar.torchVisible = false;
      // showAlbum is accepted as an alternative to showPicture; either one set to YES shows the
      // album button.
      if ((jsonObject != null) && ((TextUtils.equals(jsonObject.getString("showPicture"), "YES")) || (TextUtils.equals(jsonObject.getString("showAlbum"), "YES"))))
        localScanSettings.bar.albumVisible = true;
      else
        localScanSettings.bar.albumVisible = false;
      if ((jsonObject != null) && ((TextUtils.equals(jsonObject.getString("showMore"), "YES")) || (TextUtils.equals(jsonObject.getString("showMoreAction"), "YES"))))
      {
        localScanSettings.bar.moreVisible = true;
        // actions is created only in this branch. It stays null when the more button is hidden,
        // but is non-null and empty when the list is missing.
        localScanSettings.actions = new ArrayList();
        JSONArray jsonArray = jsonObject.getJSONArray("list");
        for (int i = 0; ; i++)
        {
          if ((jsonArray == null) || (i >= jsonArray.size()))
            break;
          JSONObject item = jsonArray.getJSONObject(i);
          if (item != null)
          {
            String str1 = item.getString("text");
            String str2 = item.getString("url");
            // Null items, and items lacking either text or url, are dropped silently.
            if ((!TextUtils.isEmpty(str1)) && (!TextUtils.isEmpty(str2)))
            {
              ActionItem actionItem = new ActionItem();
              actionItem.text = str1;
              actionItem.url = str2;
              localScanSettings.actions.add(actionItem);
            }
          }
        }
      }
      else
        localScanSettings.bar.moreVisible = false;
      String str3 = null;
      ConfigService configService = (ConfigService)ServiceLocator.getInstance().getExternalService(ConfigService.class.getName());
      if (configService != null)
        str3 = configService.getConfig("scan_tip");
      // Tip precedence is the config service's scan_tip first, then the JSON codeTips, then the
      // string resource.
      if (TextUtils.isEmpty(str3))
        if ((jsonObject != null) && (!TextUtils.isEmpty(jsonObject.getString("codeTips"))))
          str3 = jsonObject.getString("codeTips");
        else
          str3 = paramContext.getString(ScanStringRes.dummy_qr_barcode_tip);
      localScanSettings.bar.tips = str3;

      localScanSettings.bar.tipsColor = paramContext.getResources().getColor(ColorRes.alipay_txt_color_white_alpha);
      if (jsonObject != null)
        localScanSettings.bar.qrCodeText = jsonObject.getString("myQrCodeText");
      else
        localScanSettings.bar.qrCodeText = null;

      // Unlike qrCodeText, this has no else branch; it keeps the new object's default of null when
      // the JSON is null.
      if (jsonObject != null)
        localScanSettings.bar.qrCodeScheme = jsonObject.getString("myQrCodeScheme");

      localScanSettings.bar.qrCodeTextColor = paramContext.getResources().getColor(ColorRes.my_qrcode);

      // The tab takes only fixed resources and colours; nothing from the JSON reaches it.
      localScanSettings.tab = new TabConfig();
      localScanSettings.tab.extraData = null;
      localScanSettings.tab.tabName = paramContext.getResources().getString(ScanStringRes.scan_ma);
      localScanSettings.tab.notSelectColor = Color.parseColor("#ffffff");
      localScanSettings.tab.selectedColor = Color.parseColor("#108EE9");
      localScanSettings.tab.selectedIconRes = DrawableRes.ctrl_scan_icon;
      localScanSettings.tab.normalIconRes = DrawableRes.ctrl_scan_norm;
      localScanSettings.tab.sourceId = null;
      return localScanSettings;
    }
  }

  public static ScanSettings parseArConfig(Context context, String configStr)
  {
    ScanSettings scanSettings = null;
    // Returns null for empty input, for a tabSwitch other than "1" (compared ignoring case), or
    // when parsing throws. For example, DefaultScanConfig's built-in JSON has tabSwitch 1 and so
    // yields a tab named AR.
    if (!TextUtils.isEmpty(configStr)) {
      ScanLogger.debug2("ConfigUtils", "Begin to parseConfigDataFromConfigSvc, " + context + ", " + configStr);
      scanSettings = new ScanSettings();
      JSONObject json = null;
      try {
        json = JSON.parseObject(configStr);
        if (!"1".equalsIgnoreCase(json.getString("tabSwitch"))) {
          scanSettings = null;
          return scanSettings;
        }
        TabConfig tabConfig = new TabConfig();
        tabConfig.notSelectTabIcon = json.getString("notSelectTabIcon");
        tabConfig.selectedTabIcon = json.getString("selectedTabIcon");
        String notSelectColor = json.getString("notSelectColor");
        // Color.parseColor throws for a missing or malformed value, and each colour falls back
        // separately. The built-in JSON has neither colour key, so both end up as the hard-coded
        // defaults.
        try {
          tabConfig.notSelectColor = Color.parseColor(notSelectColor);
        } 
        catch (Exception localException) {
          ScanLogger.errorWithException("ConfigUtils", "The text notSelectColor is invalid(" + notSelectColor + ")", localException);
          tabConfig.notSelectColor = Color.parseColor("#ffffff");
        }
        String selectedColor = json.getString("selectedColor");
        try {
          tabConfig.selectedColor = Color.parseColor(selectedColor);
        } catch (Exception localException2) {
          ScanLogger.errorWithException("ConfigUtils", "The text SelectedColor is invalid(" + selectedColor + ")", localException2);
          tabConfig.selectedColor = Color.parseColor("#108ee9");
        }
        tabConfig.tabName = json.getString("tabName");
        // sourceId is set only while some icon window covers the current time; otherwise it stays
        // null.
        JSONObject activeJson = findActiveIcon(json.getJSONArray("icons"));
        if (activeJson != null) {
          tabConfig.sourceId = activeJson.getString("sourceId");
        }
        // RedPoint must be exactly YES, in upper case, unlike the case-insensitive tabSwitch
        // check.
        tabConfig.showRedPoint = TextUtils.equals(json.getString("RedPoint"), "YES");

        BottomBarConfig bar = new BottomBarConfig();
        // Only the torch is switched on. bar.visible, the album, the more button and the tips keep
        // their defaults.
        bar.torchVisible = true;
        tabConfig.tabType = "ar";

        scanSettings.bar = bar;
        scanSettings.tab = tabConfig;
        // SCAN_AR's code is the fallback, replaced below by the registered engine's scan type when
        // one exists.
        scanSettings.scanType = ScanType.SCAN_AR.getCode();
        ScanEngineConfig engineConfig = ScanConfigRegistry.findEngineConfig(ScanType.SCAN_AR.getCode());
        if (engineConfig != null) {
          scanSettings.scanType = engineConfig.scanType;
          scanSettings.listener = engineConfig.pageListener;
        }
        ScanLogger.debug2("ConfigUtils", "The config result is " + scanSettings);
      } catch (Exception e) {
        // Any failure discards the partly built settings, so callers get either a complete result
        // or null.
        ScanLogger.errorWithException("ConfigUtils", "parse extra config data error", e);
        scanSettings = null;
      }
    } else {
      scanSettings = null;
    }
    return scanSettings;
  }
}
