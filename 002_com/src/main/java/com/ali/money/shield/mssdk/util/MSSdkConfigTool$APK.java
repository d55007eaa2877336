/*
 * Loads the APK switches stored under KEY_APK and reports whether each APK feature is on. The
 * constructor loads once through updateConfig(), which turns a null or empty raw value into "{}"
 * and passes it to updateConfig(String) to parse into mApkConfig. Every query goes through on(),
 * which also needs the global switch held by MSSdkConfigTool.mMssdkMain.
 */
package com.ali.money.shield.mssdk.util;

import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.alibaba.fastjson.JSON;
import com.alipay.mobile.base.config.ConfigService;

public class MSSdkConfigTool$APK extends MSSdkConfigTool$BaseTool
{
  public MSSdkConfigTool$APK$APKConfig mApkConfig = new MSSdkConfigTool$APK$APKConfig();

  public MSSdkConfigTool$APK(ConfigService paramConfigService)
  {
    super(paramConfigService);
    updateConfig();
  }

  /**
   * Example: with mssdk() true, main true and appInstall false, this returns false; with main
   * false it returns false whatever appInstall holds.
   */
  public boolean appInstallOn()
  {
    boolean bool = false;
    if (on())
      bool = this.mApkConfig.appInstall;
    return bool;
  }

  public boolean appUnInstallOn()
  {
    boolean bool = false;
    if (on())
      bool = this.mApkConfig.appUninstall;
    return bool;
  }

  public boolean appVirusMessageOn()
  {
      boolean bool = false;
      if (on())
        bool = this.mApkConfig.virusMessage;
      return bool;
    }

  public boolean on()
  {
    boolean bool = false;
    if ((MSSdkConfigTool.mMssdkMain.mssdk()) && (this.mApkConfig.main))
      bool = true;
    return bool;
  }

  @Override
  public void updateConfig()
  {
    super.updateConfig();
    String str = getRawConfig(MSSdkConfigTool.KEY_APK);
    // With "{}", fastjson builds an APKConfig whose fields keep their initializers, so a missing
    // config resets every switch to true.
    if ((str == null) || (str.length() <= 0))
      str = "{}";
    updateConfig(str);
  }

  @Override
  public void updateConfig(String paramString)
  {
    try
    {
      // If parsing throws, or a null result makes the first copy throw, the catch leaves every
      // field of mApkConfig unchanged. The fields are copied into the existing instance, so code
      // holding mApkConfig sees the new values.
      MSSdkConfigTool$APK$APKConfig localAPKConfig = JSON.parseObject(paramString, MSSdkConfigTool$APK$APKConfig.class);
      this.mApkConfig.main = localAPKConfig.main;
      this.mApkConfig.appInstall = localAPKConfig.appInstall;
      this.mApkConfig.appUninstall = localAPKConfig.appUninstall;
      this.mApkConfig.virusMessage = localAPKConfig.virusMessage;
      LogUtil.info("MSSdkConfigTool", "MSSDK APK config : main=>" + this.mApkConfig.main + " appinstall=>" + this.mApkConfig.appInstall + " appuninstall=>" + this.mApkConfig.appUninstall + " virusMessage=>" + this.mApkConfig.virusMessage);
      return;
    }
    catch (Exception localException)
    {
      LogUtil.error("MSSdkConfigTool", "MSSDK Parse APK config : " + localException.getMessage());
    }
	
  }
}
