/*
 * Decides when to guide the user toward location permission. It shows that guidance either as a
 * permission dialog or as a tip bar added to the activity's content frame. shouldShowTipGuide
 * needs three things: a guide code, a config switch not set to "false", and an elapsed interval
 * since the last show time stored in shared preferences. showTipGuide rechecks the switch and the
 * interval but not the code. setLastTipsShowTime writes that timestamp, and nothing in this class
 * calls it, so the interval only takes effect once some caller records a show.
 */
package com.alipay.android.phone.o2o.o2ocommon.h5bridge;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideCallback;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonbiz.locpermissionsetting.LocationPermissionSetting;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class LocationGuideUtils
{
  private static final String BIZ_TYPE = "koubeipg";
  private static final String LAST_TIP_SHOW_TIME = "last_tip_show_time";
  private static final String PREF_NAME = "com.alipay.android.phone.o2ocommon.locsetting";
  private static final String TAG = "LocationGuideUtils";
  /**
   * Tip bar height in dp, the same 41 that showTipGuide converts with dp2Px.
   */
  public static final int TIP_BAR_HEIGHT = 41;

  public LocationGuideUtils()
  {
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  /**
   * Default is 86400 seconds (24 hours) when the config is unset or empty, and also when it fails
   * to parse, e.g. "abc". A parsed 0 or a negative value is returned as is, which makes
   * isTipsGuideOverTime skip the gap check.
   */
  private static int getTipsGuideIntervalSeconds()
  {
    int interval = 86400;
    String configValue = GlobalConfigHelper.getConfigValue("O2O_LBS_TIP_GUIDE_INTERVAL");
    LoggerFactory.getTraceLogger().debug("LocationGuideUtils", "O2O_LBS_TIP_GUIDE_INTERVAL: " + configValue);
    if (!TextUtils.isEmpty(configValue))
    {
      try
      {
        interval = Integer.parseInt(configValue);
      }
      catch (NumberFormatException e)
      {
        LogCatLog.printStackTraceAndMore(e);
        return 86400;
      }
    }
    return interval;
  }

  /**
   * Returns false without navigating for a null context, or when the permission-setting page is
   * not supported.
   */
  public static boolean goLocationSetting(Context context)
  {
    if ((context == null) || (!supportGoSetting()))
      return false;
    LocationPermissionSetting.jumpPermissionPage(context);
    return true;
  }

  /**
   * Returns false when the activity, window or decor view is null, or when no LocationTipBar is
   * attached; only the first bar found is removed.
   */
  public static boolean hideTipGuide(Activity activity)
  {
    if (activity == null)
      return false;
    Window window = activity.getWindow();
    if (window == null)
    {
      LoggerFactory.getTraceLogger().debug("LocationGuideUtils", "hideTipGuide window null");
      return false;
    }
    View decorView = window.getDecorView();
    if (decorView == null)
    {
      LoggerFactory.getTraceLogger().debug("LocationGuideUtils", "hideTipGuide decorView null");
      return false;
    }
    ViewGroup content = (ViewGroup)decorView.findViewById(16908290);
    int childCount = content.getChildCount();
    for (int i = 0; i < childCount; i++)
    {
      View child = content.getChildAt(i);
      if ((child instanceof LocationTipBar))
      {
        content.removeView(child);
        return true;
      }
    }
    return false;
  }

  /**
   * Code 12 always needs guidance. Code 13 needs it only in debug builds, on SDK levels below 23,
   * on a device whose manufacturer equals "VIVO" ignoring case.
   */
  public static boolean isNeedGuideCode(int code)
  {
    return (12 == code) || ((CommonUtils.isDebug) && (13 == code) && (Build.VERSION.SDK_INT < 23)
        && ("VIVO".equalsIgnoreCase(Build.MANUFACTURER)));
  }

  /**
   * Enabled unless the config is exactly "false": a missing value or "FALSE" keeps it on, since
   * equals is case-sensitive.
   */
  private static boolean isO2oGuideEnabled()
  {
    String configValue = GlobalConfigHelper.getConfigValue("O2O_LBS_TIP_GUIDE_ENABLED");
    LoggerFactory.getTraceLogger().debug("LocationGuideUtils", "O2O_LBS_TIP_GUIDE_ENABLED: " + configValue);
    return !"false".equals(configValue);
  }

  /**
   * Compares whole seconds since the stored show time with the interval. With 86400, a tip shown
   * 90000 s ago is over time (true), while one shown 3600 s ago, or exactly 86400 s ago, is not.
   * An interval of 0 or less skips the check and returns true. A missing timestamp reads as 0.
   */
  private static boolean isTipsGuideOverTime()
  {
    long interval = getTipsGuideIntervalSeconds();
    if (interval > 0L)
    {
      long lastShowTime = LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("com.alipay.android.phone.o2ocommon.locsetting", 0).getLong("last_tip_show_time", 0L);
      if ((System.currentTimeMillis() - lastShowTime) / 1000L <= interval)
        return false;
    }
    return true;
  }

  /**
   * Stores milliseconds, the unit isTipsGuideOverTime reads back against currentTimeMillis; commit
   * writes synchronously before returning.
   */
  static void setLastTipsShowTime(long time)
  {
    LauncherApplicationAgent.getInstance().getApplicationContext().getSharedPreferences("com.alipay.android.phone.o2ocommon.locsetting", 0).edit().putLong("last_tip_show_time", time).commit();
  }

  public static boolean shouldShowTipGuide(int code)
  {
    return (isNeedGuideCode(code)) && (isO2oGuideEnabled()) && (isTipsGuideOverTime());
  }

  /**
   * Requests LBS guidance under business type "koubeipg". Returns false when the guide service is
   * unavailable, otherwise the service's own result.
   */
  public static boolean showDialogGuide(PermissionGuideCallback callback)
  {
    PermissionGuideService guideService = (PermissionGuideService)AlipayUtils.getExtServiceByInterface(PermissionGuideService.class);
    if (guideService == null)
      return false;
    return guideService.startPermissionGuide("koubeipg", new PermissionType[] { PermissionType.LBS }, callback);
  }

  /**
   * Returns false when guidance is disabled or the interval has not passed. It also returns false
   * when the window, the decor view or a FrameLayout content view is missing. The guide code is
   * not checked here.
   */
  public static boolean showTipGuide(Activity activity, String spmId, String message, String action, boolean hideOnGoSetting)
  {
    if (!isO2oGuideEnabled())
    {
      LoggerFactory.getTraceLogger().debug("LocationGuideUtils", "showTipGuide disabled");
      return false;
    }
    if (!isTipsGuideOverTime())
    {
      LoggerFactory.getTraceLogger().debug("LocationGuideUtils", "showTipGuide disabled");
      return false;
    }
    Window window = activity.getWindow();
    if (window == null)
    {
      LoggerFactory.getTraceLogger().debug("LocationGuideUtils", "showTipGuide window null");
      return false;
    }
    View decorView = window.getDecorView();
    if (decorView == null)
    {
      LoggerFactory.getTraceLogger().debug("LocationGuideUtils", "showTipGuide decorView null");
      return false;
    }
    ViewGroup content = (ViewGroup)decorView.findViewById(16908290);
    // The layout params used below are FrameLayout ones, so any other parent type is refused.
    if ((content == null) || (!(content instanceof FrameLayout)))
    {
      LoggerFactory.getTraceLogger().debug("LocationGuideUtils", "parent: " + content);
      return false;
    }
    // reuse an existing tip bar, detaching it so it is re-added on top
    LocationTipBar tipBar = null;
    int childCount = content.getChildCount();
    for (int i = 0; i < childCount; i++)
    {
      View child = content.getChildAt(i);
      if ((child instanceof LocationTipBar))
      {
        content.removeView(child);
        tipBar = (LocationTipBar)child;
        break;
      }
    }
    // Height is 41 dp converted to pixels at the current density.
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, CommonUtils.dp2Px(41.0F));
    layoutParams.gravity = 80;
    if (tipBar == null)
      tipBar = new LocationTipBar(activity);
    tipBar.setSpmId(spmId);
    tipBar.setMessage(message, action);
    tipBar.setHideOnGoSetting(hideOnGoSetting);
    // A reused bar is re-added with fresh layout params after being reconfigured, and
    // behaviorExpose runs on every successful show, including reuse.
    content.addView(tipBar, layoutParams);
    tipBar.behaviorExpose();
    return true;
  }

  public static boolean supportGoSetting()
  {
    return LocationPermissionSetting.isSupportGuide();
  }
}
