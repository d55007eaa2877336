/*
 * Loads the H5 switches stored under KEY_H5 and reports the h5CheckRisk and h5UnknownSMS switches.
 * Construction loads once; updateConfig() fetches the raw string and passes it to
 * updateConfig(String) only when it is non-empty, and that method parses it and copies it into
 * mH5Config. Both queries go through on(), which ANDs the global switch from
 * MSSdkConfigTool.mMssdkMain with mH5Config.main.
 */
package com.ali.money.shield.mssdk.util;

import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.ConfigService;

public class MSSdkConfigTool$H5 extends MSSdkConfigTool$BaseTool
{
  public MSSdkConfigTool$H5$H5Config mH5Config = new MSSdkConfigTool$H5$H5Config();

  public MSSdkConfigTool$H5(ConfigService paramConfigService)
  {
    super(paramConfigService);
    updateConfig();
  }

  public boolean h5CheckRisk()
  {
    boolean bool = false;
    if (on())
      bool = this.mH5Config.h5CheckRisk;
    return bool;
  }

  public boolean h5UnknownSMS()
  {
    boolean bool = false;
    if (on())
      bool = this.mH5Config.h5UnknownSMS;
    return bool;
  }

  /**
   * Example: with the global switch true and {"main":false} parsed, this returns false, which
   * turns both queries off.
   */
  public boolean on()
  {
    boolean bool = false;
    if ((MSSdkConfigTool.mMssdkMain.mssdk()) && (this.mH5Config.main))
      bool = true;
    return bool;
  }

  // The raw H5 config is fetched and applied when present; otherwise the current values stay in effect.
  @Override
  public void updateConfig()
  {
    super.updateConfig();
    String str = getRawConfig(MSSdkConfigTool.KEY_H5);
    if ((str != null) && (str.length() > 0))
      updateConfig(str);
  }

  @Override
  public void updateConfig(String paramString)
  {
    try
    {
      // Keys missing from the JSON take the H5Config initializers (true); any exception leaves
      // mH5Config as it was.
      MSSdkConfigTool$H5$H5Config localH5Config = JSON.parseObject(paramString, MSSdkConfigTool$H5$H5Config.class);
      this.mH5Config.main = localH5Config.main;
      this.mH5Config.h5UnknownSMS = localH5Config.h5UnknownSMS;
      this.mH5Config.h5CheckRisk = localH5Config.h5CheckRisk;
      LogUtil.info("MSSdkConfigTool", "MSSDK H5 config : main=>" + this.mH5Config.main + " h5UnknownSMS=>" + this.mH5Config.h5UnknownSMS + " h5CheckRisk=>" + this.mH5Config.h5CheckRisk);
      return;
    }
    catch (Exception localException)
    {
      LogUtil.error("MSSdkConfigTool", "MSSDK Parse H5 config : " + localException.getMessage());
    }
  }
}
