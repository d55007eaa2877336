/*
 * Second step of AppInstallTask, run on the service handler. For H5, HCF and tiny apps it
 * registers the app with the engine using the install callback and clears the service's installing
 * id. For any other installer type, run does nothing.
 */
package com.alipay.mobile.appstoreapp.manager;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.AppInstallerTypeEnum;

final class AppRegisterTask
  implements Runnable
{
  /**
   * Copied from AppInstallTask's isInstalled check, so it is true when no install was needed; it
   * only feeds the log line.
   */
  final boolean success;
  final AppInstallTask installTask;

  AppRegisterTask(AppInstallTask paramAppInstallTask, boolean paramBoolean)
  {
    this.installTask = paramAppInstallTask;
    this.success = paramBoolean;
  }

  public final void run()
  {
    if ((this.installTask.app.getInstallerType() == AppInstallerTypeEnum.H5App) || (this.installTask.app.getInstallerType() == AppInstallerTypeEnum.HCFApp) || (this.installTask.app.getInstallerType() == AppInstallerTypeEnum.tinyApp))
    {
      LoggerFactory.getTraceLogger().debug("AppManageServiceImpl", "appid=" + this.installTask.app.getAppId() + " ,apptype:" + this.installTask.app.getInstallerType() + " install, " + this.success);
      this.installTask.service.registerAppToEngine(this.installTask.app, this.installTask.installCallback);
      this.installTask.service.isInstallingApp = "";
    }
  }
}
