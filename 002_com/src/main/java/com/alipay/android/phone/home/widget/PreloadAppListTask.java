/*
 * Runnable that loads the home app list from local storage through AppManageService and stores it
 * in the HomeWidgetGroup's initAppList field. Any exception is caught and logged, and the field
 * keeps its previous value. The trace-log lines before and after mark when the preload starts and
 * ends.
 */
package com.alipay.android.phone.home.widget;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

final class PreloadAppListTask
  implements Runnable
{
  final HomeWidgetGroup group;

  PreloadAppListTask(HomeWidgetGroup paramHomeWidgetGroup)
  {
    this.group = paramHomeWidgetGroup;
  }

  public final void run()
  {
    LoggerFactory.getTraceLogger().print(HomeWidgetGroup.TAG, "HomeWidgetGroup.onCreate preload");
    try
    {
      MicroApplicationContext localMicroApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
      AppManageService localAppManageService = (AppManageService)localMicroApplicationContext.getExtServiceByInterface(AppManageService.class.getName());
      // Written straight into the group's field with no locking, so a reader on another thread may
      // see it only after this task has run.
      this.group.initAppList = localAppManageService.getHomeAppsFromLocal();
    }
    catch (Exception localException)
    {
      LoggerFactory.getTraceLogger().error(HomeWidgetGroup.TAG, "preload error" + localException.getMessage());
    }
    LoggerFactory.getTraceLogger().print(HomeWidgetGroup.TAG, "HomeWidgetGroup.onCreate preload end!");
  }
}
