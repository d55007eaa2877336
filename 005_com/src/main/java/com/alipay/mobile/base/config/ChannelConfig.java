/*
 * Abstract common service whose subclasses return a config string for a string argument.
 */
package com.alipay.mobile.base.config;

import com.alipay.mobile.framework.service.CommonService;

public abstract class ChannelConfig
  extends CommonService
{
  public abstract String getConfig(String paramString);
}
