/*
 * Startup task that makes the ConfigService load its config, then registers three sync callback
 * objects for six biz names on the long-link sync service. Both services are looked up by
 * interface name in the micro application context, and each step is skipped when its service is
 * absent. The config callback and its Lmac variant each get a global and a user biz, and the
 * command callback gets a notify and a user biz.
 */
package com.alipay.mobile.base.config;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;

public class ConfigBizValve
  implements Runnable
{
  /**
   * Loading is tried before the callbacks are registered. A missing ConfigService skips only the
   * load, not the registration.
   */
  public void run()
  {
    LoggerFactory.getTraceLogger().debug("ConfigService", "load config on startup");
    ConfigService localConfigService = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    if (localConfigService != null) {
      localConfigService.loadConfig();
    }
    // Each callback takes the global and the user biz that it checks.
    LongLinkSyncService syncService = (LongLinkSyncService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());
    if (syncService != null) {
      ConfigServiceSyncCallback configCallback = new ConfigServiceSyncCallback();
      register(syncService, ConfigServiceSyncCallback.CONFIG_GLOBAL, configCallback);
      register(syncService, ConfigServiceSyncCallback.CONFIGSDK_USER, configCallback);
      ConfigServiceLmacSyncCallback lmacCallback = new ConfigServiceLmacSyncCallback();
      register(syncService, ConfigServiceLmacSyncCallback.CONFIG_GLOBAL, lmacCallback);
      register(syncService, ConfigServiceLmacSyncCallback.CONFIGSDK_USER, lmacCallback);
      CmdConfigSyncCallback cmdCallback = new CmdConfigSyncCallback();
      register(syncService, CmdConfigSyncCallback.CMDSDK_NOTIFY, cmdCallback);
      register(syncService, CmdConfigSyncCallback.CMDSDK_USER, cmdCallback);
    }
  }

  /**
   * Subscribes the biz name first, then binds the callback to that same name, so each call leaves
   * the biz both registered and handled.
   */
  private static void register(LongLinkSyncService syncService, String biz, ISyncCallback callback)
  {
    syncService.registerBiz(biz);
    syncService.registerBizCallback(biz, callback);
  }
}
