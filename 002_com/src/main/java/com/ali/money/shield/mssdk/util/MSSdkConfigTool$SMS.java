/*
 * Loads the SMS switches stored under KEY_SMS and reports whether each SMS feature is on. The
 * constructor calls updateConfig(), which reads the raw string, uses "{}" when it is null or
 * empty, and passes it to updateConfig(String) to parse into mSmsConfig. Each query first requires
 * on(), the AND of the global switch and mSmsConfig.main.
 */
package com.ali.money.shield.mssdk.util;

import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.ConfigService;

public class MSSdkConfigTool$SMS extends MSSdkConfigTool$BaseTool
{
  public MSSdkConfigTool$SMS$SMSConfig mSmsConfig = new MSSdkConfigTool$SMS$SMSConfig();

  public MSSdkConfigTool$SMS(ConfigService paramConfigService)
  {
    super(paramConfigService);
    updateConfig();
  }

  public boolean on()
  {
    boolean bool = false;
    if ((MSSdkConfigTool.mMssdkMain.mssdk()) && (this.mSmsConfig.main))
      bool = true;
    return bool;
  }

  public boolean smsInboxOn()
  {
    boolean bool = false;
    if (on())
      bool = this.mSmsConfig.smsInbox;
    return bool;
  }

  /**
   * smsPush counts only when smsRecv is also on. Example: {"smsPush":true} leaves smsRecv at its
   * false default, so this returns false.
   */
  public boolean smsPushOn()
  {
    boolean bool = false;
    if (on())
      bool = (this.mSmsConfig.smsRecv) && (this.mSmsConfig.smsPush);
    return bool;

  }

  public boolean smsRecvOn()
  {
    boolean bool = false;
    if (on())
      bool = this.mSmsConfig.smsRecv;
    return bool;
  }

  @Override
  public void updateConfig()
  {
    super.updateConfig();
    String str = getRawConfig(MSSdkConfigTool.KEY_SMS);
    if ((str == null) || (str.length() <= 0))
      str = "{}";
    updateConfig(str);
  }

  @Override
  public void updateConfig(String paramString)
  {
    try
    {
      // Absent keys take the SMSConfig initializers, so "{}" switches the three features off; if
      // parsing throws, mSmsConfig keeps its earlier values.
      MSSdkConfigTool$SMS$SMSConfig localSMSConfig = JSON.parseObject(paramString, MSSdkConfigTool$SMS$SMSConfig.class);
      this.mSmsConfig.main = localSMSConfig.main;
      this.mSmsConfig.smsRecv = localSMSConfig.smsRecv;
      this.mSmsConfig.smsInbox = localSMSConfig.smsInbox;
      this.mSmsConfig.smsPush = localSMSConfig.smsPush;
      LogUtil.info("MSSdkConfigTool", "MSSDK SMS config : main=>" + this.mSmsConfig.main + " smsRecv=>" + localSMSConfig.smsRecv + " smsInbox=>" + localSMSConfig.smsInbox + " smsPush=>" + localSMSConfig.smsPush);
      return;
    }
    catch (Exception localException)
    {
      LogUtil.error("MSSdkConfigTool", "MSSDK Parse SMS config : " + localException.getMessage());
    }
  }
}
