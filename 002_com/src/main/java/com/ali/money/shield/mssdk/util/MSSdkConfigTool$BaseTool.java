/*
 * Gives each config tool its ConfigService and a guarded read of a raw config string by key.
 * Subclasses override both updateConfig methods, which do nothing here.
 */
package com.ali.money.shield.mssdk.util;

import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.alipay.mobile.base.config.ConfigService;

public class MSSdkConfigTool$BaseTool
{
  public ConfigService mService;

  MSSdkConfigTool$BaseTool(ConfigService paramConfigService)
  {
    this.mService = paramConfigService;
  }

  public String getRawConfig(String paramString)
  {
    // Returns "" when there is no service; if getConfig throws, the "" stays. The value is logged
    // only when a service exists.
    String str = "";
    if (this.mService != null)
    {
      try
      {
          str = this.mService.getConfig(paramString);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      LogUtil.info("MSSdkConfigTool", "MSSDK getRawConfig for key " + paramString + " : " + str);
    }
    return str;
  }

  public void updateConfig()
  {
  }

  public void updateConfig(String paramString)
  {
	  
  }
}
