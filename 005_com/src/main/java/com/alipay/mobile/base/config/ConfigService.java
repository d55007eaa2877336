package com.alipay.mobile.base.config;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Config service; loadConfig runs on startup and again on every activity resume.
 */
public abstract class ConfigService
  extends ExternalService
{
  public abstract String getConfig(String paramString);
  
  public abstract void loadConfig();
  
  public abstract void loadConfigImmediately(long paramLong);
  
  public abstract void refreshAfterLogin(String paramString);
}
