/*
 * Replaces the service's languageMap with the local language map from the openplatform adapter
 * service; the field is swapped whole, not merged.
 */
package com.alipay.mobile.appstoreapp.manager;

final class LanguageMapLoader
  implements Runnable
{
  final AppManageServiceImpl service;

  LanguageMapLoader(AppManageServiceImpl paramAppManageServiceImpl)
  {
    this.service = paramAppManageServiceImpl;
  }

  public final void run()
  {
    this.service.languageMap = this.service.getOpenplatformAdapterService().getLocalLanguage();
  }
}
