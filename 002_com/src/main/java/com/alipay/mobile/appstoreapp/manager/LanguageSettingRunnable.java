/*
 * Deferred task holding a LanguageSettingReceiver and an AppManageService; run calls
 * changeStageLanguage on the service on whichever thread executes it, with no error handling of
 * its own.
 */
package com.alipay.mobile.appstoreapp.manager;

import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;

final class LanguageSettingRunnable
  implements Runnable
{
  final AppManageService service;
  final LanguageSettingReceiver receiver;

  LanguageSettingRunnable(LanguageSettingReceiver paramLanguageSettingReceiver, AppManageService paramAppManageService)
  {
    this.receiver = paramLanguageSettingReceiver;
    this.service = paramAppManageService;
  }

  public final void run()
  {
    this.service.changeStageLanguage();
  }
}
