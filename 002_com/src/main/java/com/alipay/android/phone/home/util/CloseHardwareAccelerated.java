/*
 * Decides whether home-screen views should fall back to software rendering on particular device
 * models. One path uses a fixed model list and switches the given title bar and top view to a
 * software layer. The other combines the app's crash history with a comma-separated model list
 * read from remote config. Both paths act only on API level 21 and above, and both swallow any
 * exception after logging it. The config service is looked up once when the class loads, and again
 * on demand if that first lookup gave null.
 */
package com.alipay.android.phone.home.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.crash.CrashAnalyzer;
import com.alipay.mobile.common.logging.util.crash.CrashInfoDO;
import com.alipay.mobile.framework.AlipayApplication;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CloseHardwareAccelerated
{
  private static ConfigService configService = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());

  /**
   * Splits the CLOSE_HARDWARE_ACCELERATED_CONFIG value on commas into a fresh set and skips empty
   * pieces, so "A,,B" yields {A, B}, while a missing or empty value yields an empty set. Entries
   * are not trimmed, so each must match Build.MODEL exactly.
   */
  private static Set getCloseHardwareModels()
  {
    if (configService == null) {
      configService = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    }
    HashSet models = new HashSet();
    try
    {
      String config = configService.getConfig("CLOSE_HARDWARE_ACCELERATED_CONFIG");
      LoggerFactory.getTraceLogger().info("CloseHardwareAccelerated", "switchString:" + config);
      if (!TextUtils.isEmpty(config))
      {
        String[] parts = config.split(",");
        if ((parts != null) && (parts.length > 0))
        {
          int length = parts.length;
          int i = 0;
          while (i < length)
          {
            String model = parts[i];
            if (!TextUtils.isEmpty(model)) {
              models.add(model);
            }
            i += 1;
          }
        }
      }
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error("CloseHardwareAccelerated", e.toString());
    }
    return models;
  }

  public static void disableTopHardwareAccelerated(View titleBar, View topView)
  {
    try
    {
      // Devices below API 21 are left unchanged.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      {
        HashSet models = new HashSet();
        models.add("OPPO R9s");
        models.add("OPPO R9sk");
        models.add("OPPO A57");
        models.add("OPPO A57t");
        // The match is exact and case-sensitive against Build.MODEL; any other model leaves both
        // views untouched.
        if (models.contains(Build.MODEL))
        {
          if (titleBar != null)
          {
            LoggerFactory.getTraceLogger().info("CloseHardwareAccelerated", "titlebar closeTopHardwareAccelerated");
            // LAYER_TYPE_SOFTWARE renders this view without hardware
            // acceleration.
            titleBar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          }
          if (topView != null)
          {
            LoggerFactory.getTraceLogger().info("CloseHardwareAccelerated", "topView closeTopHardwareAccelerated");
            topView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          }
        }
      }
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error("CloseHardwareAccelerated", e.toString());
    }
  }

  public static boolean shouldCloseHardwareAccelerated(Context context)
  {
    try
    {
      LoggerFactory.getTraceLogger().info("CloseHardwareAccelerated", "Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT + ", Build.MODEL: " + Build.MODEL);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      {
        List crashTypes = CrashAnalyzer.getHistoryCrashTypes(context);
        if ((crashTypes != null) && (!crashTypes.isEmpty()))
        {
          for (Object item : crashTypes)
          {
            CrashInfoDO crashInfo = (CrashInfoDO)item;
            // Returns true as soon as one recorded crash has type 100 and the current model is
            // listed in config. Because of the short-circuit order, the config set is rebuilt for
            // each such entry and only for those entries.
            if ((crashInfo != null) && (crashInfo.getCrashType() == 100) && (getCloseHardwareModels().contains(Build.MODEL))) {
              return true;
            }
          }
        }
        // Reached when there is no crash history or no matching entry; devices below API 21 also
        // get false.
        return false;
      }
    }
    catch (Exception e)
    {
      LoggerFactory.getTraceLogger().error("CloseHardwareAccelerated", e.toString());
      return false;
    }
    return false;
  }
}
