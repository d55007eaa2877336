package com.alipay.mobile.base.config;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public class ConfigBizValve
  implements Runnable
{
  public void run()
  {
    LoggerFactory.getTraceLogger().debug("ConfigService", "load config on startup");
    // The service may not be registered; then startup loading is skipped without error.
    ConfigService localConfigService = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    if (localConfigService != null) {
      localConfigService.loadConfig();
    }
  }
}
