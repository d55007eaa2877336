/*
 * Copies every app in the service's apps map that is present and not downloading into the caller's
 * resultMap, then passes that map to autoUpdate.
 */
package com.alipay.mobile.appstoreapp.manager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.util.Iterator;
import java.util.Map;

final class AutoUpdateTask
  implements Runnable
{
  final Map resultMap;
  final AppManageServiceImpl service;

  AutoUpdateTask(AppManageServiceImpl paramAppManageServiceImpl, Map paramMap)
  {
    this.service = paramAppManageServiceImpl;
    this.resultMap = paramMap;
  }

  public final void run()
  {
    LoggerFactory.getTraceLogger().debug("autoUpdateApps", "addIdleTask comming!");
    Iterator localIterator = this.service.apps.keySet().iterator();
    while (localIterator.hasNext())
    {
      String str = (String)localIterator.next();
      // Null values and apps with a download in progress are skipped. Entries already in resultMap
      // stay, and matching ids are overwritten.
      if ((this.service.apps.get(str) != null) && (!this.service.apps.get(str).isDownloading()))
        this.resultMap.put(str, this.service.apps.get(str));
    }
    this.service.autoUpdate(this.resultMap);
  }
}
