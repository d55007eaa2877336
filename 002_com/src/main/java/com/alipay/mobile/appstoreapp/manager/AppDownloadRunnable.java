/*
 * Runnable that starts one app's download by calling downloadApp on the app given at construction,
 * whenever a thread or executor runs it.
 */
package com.alipay.mobile.appstoreapp.manager;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class AppDownloadRunnable
  implements Runnable
{
  final App app;
  final AppManageServiceImpl service;

  AppDownloadRunnable(AppManageServiceImpl paramAppManageServiceImpl, App paramApp)
  {
    this.service = paramAppManageServiceImpl;
    this.app = paramApp;
  }

  public final void run()
  {
    this.app.downloadApp();
  }
}
