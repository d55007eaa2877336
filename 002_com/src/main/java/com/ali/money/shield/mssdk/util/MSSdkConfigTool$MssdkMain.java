/*
 * Holds the global switch that every other tool's on() checks through MSSdkConfigTool.mMssdkMain.
 * It loads once at construction from KEY_MSSDK, with a null or empty value replaced by "{}", and
 * updateConfig(String) then parses that value.
 */
package com.ali.money.shield.mssdk.util;

import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.ConfigService;

public class MSSdkConfigTool$MssdkMain extends MSSdkConfigTool$BaseTool
{
  public MSSdkConfigTool$MssdkMain$MssdkMainConfig mMssdkMainConfig = new MSSdkConfigTool$MssdkMain$MssdkMainConfig();

  public MSSdkConfigTool$MssdkMain(ConfigService paramConfigService)
  {
    super(paramConfigService);
    updateConfig();
  }

  /**
   * Reads the cached flag, which changes only when updateConfig runs again.
   */
  public boolean mssdk()
  {
    return this.mMssdkMainConfig.main;
  }

  @Override
  public void updateConfig()
  {
    super.updateConfig();
    String str = getRawConfig(MSSdkConfigTool.KEY_MSSDK);
    if ((str == null) || (str.length() <= 0))
      str = "{}";
    updateConfig(str);
  }

  @Override
  public void updateConfig(String paramString)
  {
    try
    {
      // With "{}", main keeps its initializer, so a missing config leaves the global switch on; a
      // parse failure keeps the previous value.
      MSSdkConfigTool$MssdkMain$MssdkMainConfig localMssdkMainConfig = JSON.parseObject(paramString, MSSdkConfigTool$MssdkMain$MssdkMainConfig.class);
      this.mMssdkMainConfig.main = localMssdkMainConfig.main;
      LogUtil.info("MSSdkConfigTool", "MSSDK MssdkMain config : main=>" + this.mMssdkMainConfig.main);
      return;
    }
    catch (Exception localException)
    {
      LogUtil.error("MSSdkConfigTool", "MSSDK Parse MssdkMain config : " + localException.getMessage());
    }
  }
}
