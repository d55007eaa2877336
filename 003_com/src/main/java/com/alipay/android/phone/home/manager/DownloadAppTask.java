/*
 * Wraps an App's downloadApp call as a Runnable, so LauncherAppUtils can hand it to its IO
 * executor after launching an H5, HCF or tiny app.
 */
package com.alipay.android.phone.home.manager;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class DownloadAppTask
  implements Runnable
{
  final App app;
  final LauncherAppUtils launcherAppUtils;

  DownloadAppTask(LauncherAppUtils paramLauncherAppUtils, App paramApp)
  {
    this.launcherAppUtils = paramLauncherAppUtils;
    this.app = paramApp;
  }

  @Override
  public final void run()
  {
    this.app.downloadApp();
  }
}
