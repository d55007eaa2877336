/*
 * Timer task that, when fired, asks the service to fetch the stored app ids from the server; the
 * list is held by reference, so changes made to it before firing are seen.
 */
package com.alipay.mobile.appstoreapp.manager;

import java.util.List;
import java.util.TimerTask;

final class AppsFetchTimerTask extends TimerTask
{
  final List appIds;
  final AppManageServiceImpl service;

  AppsFetchTimerTask(AppManageServiceImpl paramAppManageServiceImpl, List paramList)
  {
    this.service = paramAppManageServiceImpl;
    this.appIds = paramList;
  }

  @Override
  public final void run()
  {
    this.service.getAppsFromServer(this.appIds);
  }
}
