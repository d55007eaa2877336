/*
 * Loads the TEL switches stored under KEY_TEL and reports the callLog, phoneState and telPush
 * switches. Construction triggers updateConfig(), which substitutes "{}" for a null or empty raw
 * value and hands it to updateConfig(String) to parse into mTelConfig. Every query goes through
 * on(), which needs both the global switch and mTelConfig.main.
 */
package com.ali.money.shield.mssdk.util;

import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.ConfigService;

public class MSSdkConfigTool$TEL extends MSSdkConfigTool$BaseTool
{
  public MSSdkConfigTool$TEL$TELConfig mTelConfig = new MSSdkConfigTool$TEL$TELConfig();

  public MSSdkConfigTool$TEL(ConfigService paramConfigService)
  {
    super(paramConfigService);
    updateConfig();
  }

  public boolean callLogOn()
  {
    boolean bool = false;
    if (on())
      bool = this.mTelConfig.callLog;
    return bool;
  }

  /**
   * Because main defaults to false, the TEL features stay off until a config sets "main":true,
   * even when the global switch is on.
   */
  public boolean on()
  {
    boolean bool = false;
    if ((MSSdkConfigTool.mMssdkMain.mssdk()) && (this.mTelConfig.main))
      bool = true;
    return bool;
  }

  public boolean phoneStateOn()
  {
    boolean bool = false;
    if (on())
      bool = this.mTelConfig.phoneState;
    return bool;
  }

  public boolean telPushOn()
  {
    boolean bool = false;
    if (on())
      bool = this.mTelConfig.telPush;
    return bool;
  }

  @Override
  public void updateConfig()
  {
    super.updateConfig();
    String str = getRawConfig(MSSdkConfigTool.KEY_TEL);
    if ((str == null) || (str.length() <= 0))
      str = "{}";
    updateConfig(str);
  }

  @Override
  public void updateConfig(String paramString)
  {
    try
    {
      // Example: {"main":true,"callLog":true} makes callLogOn() true and the other two queries
      // false; an exception here leaves mTelConfig unchanged.
      MSSdkConfigTool$TEL$TELConfig localTELConfig = JSON.parseObject(paramString, MSSdkConfigTool$TEL$TELConfig.class);
      this.mTelConfig.main = localTELConfig.main;
      this.mTelConfig.phoneState = localTELConfig.phoneState;
      this.mTelConfig.callLog = localTELConfig.callLog;
      this.mTelConfig.telPush = localTELConfig.telPush;
      LogUtil.info("MSSdkConfigTool", "MSSDK TEL config : main=>" + this.mTelConfig.main + " phoneState=>" + this.mTelConfig.phoneState + " callLog=>" + this.mTelConfig.callLog + " telPush=>" + mTelConfig.telPush);
      return;
    }
    catch (Exception localException)
    {
      LogUtil.error("MSSdkConfigTool", "MSSDK Parse TEL config : " + localException.getMessage());
    }
  }
}
