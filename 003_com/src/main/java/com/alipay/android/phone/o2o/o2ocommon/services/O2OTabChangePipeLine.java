/*
 * Picks between the mainland and international O2O home tabs and switches the launcher content tab
 * to match. run tries three sources in order: a city selected through O2oLorrezoService, the last
 * cached location, and then a fresh location request. The fresh request is delayed through
 * TaskScheduleService when that service is found. Each source that gives an answer ends in
 * switchAliPayTab, which posts the tab change to the main thread. For the overseas case, a route
 * message goes to the marketing presenter first.
 */
package com.alipay.android.phone.o2o.o2ocommon.services;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListenerFullBack;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class O2OTabChangePipeLine
  implements Runnable
{
  static String TAG = "o2oTabChangePipeLine";
  
  /**
   * Returns true only when the lorrezo service is found and holds a selected city, and by then the
   * tab has already been switched by that city's isMainLand flag. A missing service or a missing
   * city returns false without switching.
   */
  final boolean checkSelectedCity()
  {
    O2oLorrezoService lorrezoService = (O2oLorrezoService)AlipayUtils.getExtServiceByInterface(O2oLorrezoService.class);
    if (lorrezoService != null)
    {
      CityVO selectedCity = lorrezoService.getSelectedCity();
      if (selectedCity != null)
      {
        LogCatLog.d(TAG, "selected city: " + selectedCity.city + " adCode: " + selectedCity.adCode);
        switchAliPayTab(selectedCity.isMainLand);
        return true;
      }
      LogCatLog.d(TAG, "no selected city");
    }
    return false;
  }
  
  static void postMsgForMarketing()
  {
    // Asks the route target O2oMarketingPresenter to switch to its international page; only the
    // overseas branch of switchAliPayTab calls this.
    BaseRouteMessage message = new BaseRouteMessage();
    message.setIdentifier("ROUTE_UI_SWITCH_TO_INTERNATIONAL_PAGE");
    RouteManager.getInstance().post(message, "O2oMarketingPresenter");
  }
  
  final void printLogLBS(LBSLocation location)
  {
    if (location == null) {
      return;
    }
    Long time = location.getLocationtime();
    // Prefers the location's own fix time and falls back to its local time when that is absent.
    if (time == null) {
      time = location.getLocalTime();
    }
    String str = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time.longValue()));
    StringBuilder builder = new StringBuilder().append("location success. ").append(location.getCountry()).append(location.getProvince()).append(location.getCity()).append(" adCode:").append(location.getAdCode()).append(", lon:").append(location.getLongitude()).append(", lat:").append(location.getLatitude()).append(", lbsTime:").append(str);
    LogCatLog.d(TAG, builder.toString());
  }
  
  final void startLocationTask()
  {
    // With location disabled nothing is requested, so the tab stays as it is.
    if (!LBSLocationWrap.isEnableLocation()) {
      return;
    }
    LBSLocationWrap.LocationTask locationTask = new LBSLocationWrap.LocationTask();
    locationTask.logSource = TAG;
    locationTask.cacheTime = 900L;
    locationTask.useAlipayTimeout = true;
    locationTask.callbackNew = new LBSWrapListenerFullBack()
    {
      public void onLocationResult(int errorCode, LBSLocation location)
      {
        // A city selected while the request was running wins over its result, so the selection is
        // checked again here.
        if (O2OTabChangePipeLine.this.checkSelectedCity()) {
          return;
        }
        // Only errorCode 0 switches the tab; any other code is just logged.
        if (errorCode == 0)
        {
          O2OTabChangePipeLine.switchAliPayTab(LBSLocationWrap.isChineseMainLand(location));
          O2OTabChangePipeLine.this.printLogLBS(location);
          return;
        }
        LogCatLog.d(O2OTabChangePipeLine.TAG, "location failed. errorCode: " + errorCode);
      }
    };
    LBSLocationWrap.getInstance().startLocationTaskLazy(locationTask);
  }
  
  /**
   * Callable from any thread, such as a location callback or a scheduled task, because the tab
   * change is posted to the main looper and runs after this method returns.
   */
  public static void switchAliPayTab(final boolean isMainLand)
  {
    LogCatLog.d(TAG, "switchAliPayTab, isMainLand: " + isMainLand);
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      public final void run()
      {
        // true selects the mainland home widget group; false posts the marketing message first,
        // then selects the international widget group.
        if (isMainLand)
        {
          IBaseWidgetGroup.changeContentTab("1", "20000238", "android-phone-wallet-o2ohome", "com.alipay.android.phone.discovery.o2ohome.O2oWidgetGroup");
          LogCatLog.d(O2OTabChangePipeLine.TAG, "switchAliPayTab, mainland");
          return;
        }
        O2OTabChangePipeLine.postMsgForMarketing();
        IBaseWidgetGroup.changeContentTab("1", "20000870", "android-phone-wallet-o2ointlhome", "com.alipay.android.phone.wallet.o2ointl.o2ointlhome.O2oIntlWidgetGroup");
        LogCatLog.d(O2OTabChangePipeLine.TAG, "switchAliPayTab, oversea");
      }
    });
  }
  
  public void run()
  {
    LogCatLog.d(TAG, "o2o tab change pipeline start");
    if (checkSelectedCity()) {
      return;
    }
    // A cached location returned for the age limit 900 decides the tab at once; null falls through
    // to a new request.
    LBSLocation lastLocation = LBSLocationWrap.getInstance().getLastLocation(900, TAG);
    if (lastLocation != null)
    {
      switchAliPayTab(LBSLocationWrap.isChineseMainLand(lastLocation));
      printLogLBS(lastLocation);
      return;
    }
    TaskScheduleService scheduleService = (TaskScheduleService)AlipayUtils.findServiceByInterface(TaskScheduleService.class);
    // With the scheduler, the request starts after the delay below; without it, startLocationTask
    // runs at once on the calling thread.
    if (scheduleService != null)
    {
      // low-end devices wait longer before requesting a location
      long delay;
      if (AlipayUtils.isLowEndDevice()) {
        delay = 3000L;
      } else {
        delay = 1500L;
      }
      scheduleService.schedule(new Runnable()
      {
        public void run()
        {
          O2OTabChangePipeLine.this.startLocationTask();
        }
      }, TAG, delay, TimeUnit.MILLISECONDS);
      return;
    }
    startLocationTask();
  }
}
