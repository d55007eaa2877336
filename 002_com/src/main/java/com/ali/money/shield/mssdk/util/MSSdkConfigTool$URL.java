/*
 * Loads the URL switches stored under KEY_URL and reports the historyURL switch. The constructor
 * calls updateConfig(), which substitutes "{}" for a null or empty raw value and hands it to
 * updateConfig(String) to parse into mURLConfig. historyURL() holds only when on() does, that is,
 * when the global switch and mURLConfig.main are both true.
 */
package com.ali.money.shield.mssdk.util;

import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.ConfigService;

public class MSSdkConfigTool$URL extends MSSdkConfigTool$BaseTool
{
  public MSSdkConfigTool$URL$URLConfig mURLConfig = new MSSdkConfigTool$URL$URLConfig();

  public MSSdkConfigTool$URL(ConfigService paramConfigService)
  {
    super(paramConfigService);
    updateConfig();
  }

  /**
   * Example: with the global switch on and {"historyURL":false} parsed, this returns false.
   */
  public boolean historyURL()
  {
    boolean bool = false;
    if (on())
      bool = this.mURLConfig.historyURL;
    return bool;
  }

  public boolean on()
  {
    boolean bool = false;
    if ((MSSdkConfigTool.mMssdkMain.mssdk()) && (this.mURLConfig.main))
      bool = true;
    return bool;
  }

  @Override
  public void updateConfig()
  {
    super.updateConfig();
    String str = getRawConfig(MSSdkConfigTool.KEY_URL);
    if ((str == null) || (str.length() <= 0))
      str = "{}";
    updateConfig(str);
  }

  @Override
  public void updateConfig(String paramString)
  {
    try
    {
      // With "{}", both fields keep their true initializers; a parse failure leaves mURLConfig as
      // it was.
      MSSdkConfigTool$URL$URLConfig localURLConfig = JSON.parseObject(paramString, MSSdkConfigTool$URL$URLConfig.class);
      this.mURLConfig.main = localURLConfig.main;
      this.mURLConfig.historyURL = localURLConfig.historyURL;
      LogUtil.info("MSSdkConfigTool", "MSSDK URL config : main=>" + this.mURLConfig.main + " historyURL=>" + this.mURLConfig.historyURL);
      return;
    }
    catch (Exception localException)
    {
      LogUtil.error("MSSdkConfigTool", "MSSDK Parse URL config : " + localException.getMessage());
    }
  }
}
