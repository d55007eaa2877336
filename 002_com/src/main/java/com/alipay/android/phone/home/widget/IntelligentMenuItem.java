/*
 * Defines a title-bar menu item whose icon is a fixed drawable. Its title comes from a remote
 * config switch keyed by the current app locale, with a string resource as the fallback.
 * getConfigValue looks up the config value, parses it as a JSON object and returns the entry for
 * the current locale description, or null. getTitle uses that value when it is non-empty and
 * otherwise the bundled string. A click launches another micro-app through the
 * MicroApplicationContext, passing extras that mark the entrance and home type.
 */
package com.alipay.android.phone.home.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.launcher.TitleMenuItem;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.locale.LocaleHelper;

public class IntelligentMenuItem extends TitleMenuItem
{
  private static final String HOMETITLE_VOICEASSISTANT_NAME_SWITCH = "homeTitle_voiceAssistant_name_switch";
  private static final String TAG = "IntelligentMenuItem";
  /**
   * Resolved once when the class loads; getConfigValue looks it up again if it is still null.
   */
  private static ConfigService configService = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
  private Context mContext;

  public IntelligentMenuItem(Context paramContext)
  {
    super(paramContext);
    this.mContext = paramContext;
  }

  /**
   * Returns null when the config is empty, has no key for the current locale, or fails to parse,
   * because the exception is caught and logged. For example, a config of {"X":"Y"} under a locale
   * whose description is "X" yields "Y".
   */
  public static String getConfigValue()
  {
    if (configService == null)
      configService = (ConfigService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
    try
    {
      String str1 = configService.getConfig("homeTitle_voiceAssistant_name_switch");
      LoggerFactory.getTraceLogger().info("IntelligentMenuItem", "switchString:" + str1);
      if (!TextUtils.isEmpty(str1))
      {
        JSONObject localJSONObject = JSON.parseObject(str1);
        if ((localJSONObject != null) && (localJSONObject.containsKey(LocaleHelper.getInstance().getAlipayLocaleDes())))
        {
          String str2 = localJSONObject.getString(LocaleHelper.getInstance().getAlipayLocaleDes());
          return str2;
        }
      }
    }
    catch (Exception localException)
    {
      LoggerFactory.getTraceLogger().error("IntelligentMenuItem", localException.toString());
    }
    return null;
  }

  @Override
  public Drawable getIcon()
  {
    return this.mContext.getResources().getDrawable(R.drawable.menu_plus_intelligent);
  }

  @Override
  public String getTitle()
  {
    // Any empty result, null included, falls back to the bundled menu_plus_intelligent string.
    String str = getConfigValue();
    if (TextUtils.isEmpty(getConfigValue()))
      str = this.mContext.getString(R.string.menu_plus_intelligent);
    return str;
  }

  @Override
  public void onClick()
  {
    MicroApplicationContext localMicroApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
    Bundle localBundle = new Bundle();
    localBundle.putString("entrance", "plus_sign");
    localBundle.putString("homeType", "voice_text");
    // Starts the app with this id and the two extras; the null first argument passes no source app
    // id.
    localMicroApplicationContext.startApp(null, "20000835", localBundle);
  }
}
