/*
 * Installs one app on a background thread while holding the service's isInstalling lock, so
 * installs through this task run one at a time. The app id is published in isInstallingApp while
 * the install runs. After a successful or skipped install, an AppRegisterTask is posted to the
 * service handler to register the app with the engine. If installing throws, H5, HCF and tiny apps
 * are registered right away instead.
 */
package com.alipay.mobile.appstoreapp.manager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.app.IApplicationInstaller;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

final class AppInstallTask
  implements Runnable
{
  final App app;
  final IApplicationInstaller.IApplicationInstallCallback installCallback;
  final AppManageServiceImpl service;

  AppInstallTask(AppManageServiceImpl paramAppManageServiceImpl, App paramApp, IApplicationInstaller.IApplicationInstallCallback paramIApplicationInstallCallback)
  {
    this.service = paramAppManageServiceImpl;
    this.app = paramApp;
    this.installCallback = paramIApplicationInstallCallback;
  }

  public final void run()
  {
    synchronized (this.service.isInstalling)
    {
      this.service.isInstallingApp = this.app.getAppId();
      LoggerFactory.getTraceLogger().debug("AppManageServiceImpl", "installing");
      try
      {
        // Read before installing, so the flag handed to AppRegisterTask is true only when the app
        // was already installed and installApp was skipped.
        boolean bool = this.app.isInstalled();
        if (!bool)
          this.app.installApp();
        // Registration runs later on the handler's thread, outside this lock, and AppRegisterTask
        // clears isInstallingApp again there.
        this.service.mHandler.post(new AppRegisterTask(this, bool));
        this.service.isInstallingApp = "";
        return;
      }
      catch (Throwable localThrowable)
      {
        LoggerFactory.getTraceLogger().debug("AppManageServiceImpl", localThrowable.toString());
        // For other installer types the failure is only logged.
        if ((this.app.getInstallerType() == AppInstallerTypeEnum.H5App) || (this.app.getInstallerType() == AppInstallerTypeEnum.HCFApp) || (this.app.getInstallerType() == AppInstallerTypeEnum.tinyApp))
        {
          LoggerFactory.getTraceLogger().error("AppManageServiceImpl", "install fail exception!");
          this.service.registerAppToEngine(this.app, this.installCallback);
          this.service.isInstallingApp = "";
        }
      }
    }
  }
}
