/*
 * Supplies the scan page's configuration strings in one of two variants, chosen by the boolean
 * given to the constructor. When that flag is false, getOtherConfigs reads a JSON tab description
 * from the config service, falling back to a built-in string, and getReportScheme returns a fixed
 * app link. When the flag is true, both of those return null. getUiConfigJson builds a small
 * bottom-bar JSON object in both variants, taking the tip from the config service or a string
 * resource, and adds the my-QR-code fields only when the flag is false.
 */
package com.alipay.phone.scancode.c;

import android.content.res.Resources;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.config.BaseScanConfig;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.mobile.scan.util.ScanLogger;

import java.util.ArrayList;
import java.util.List;

public final class DefaultScanConfig extends BaseScanConfig
{
  /**
   * Set once in the constructor and never changed. True makes getOtherConfigs and getReportScheme
   * return null and leaves the my-QR-code fields out of the UI JSON.
   */
  private boolean defaultConfig;

  public DefaultScanConfig(boolean paramBoolean)
  {
    this.defaultConfig = paramBoolean;
  }

  public final String getOtherConfigs()
  {
    String label = null;
    if (!this.defaultConfig)
    {
      ConfigService configService = (ConfigService)ServiceLocator.getInstance().getService(ConfigService.class.getName());
      if (configService != null)
      {
        // Only a null result falls through to the built-in JSON below; an empty string from the
        // service is returned as it is.
        label = configService.getConfig("saoYiSaoConfig");

        List<String> keys = new ArrayList<String>();
        keys.add("saoYiSaoConfig");
        // The key is handed to preloadKeys after its value has already been read above.
        configService.preloadKeys(keys);
      }
      String str = label;
      if (label == null)
        str = "{\"notSelectTabIcon\":\"\",\"selectedTabIcon\":\"\",\"tabName\":\"AR\",\"tabSwitch\":1,\"ver\":1}";
      label = str;
    }
    
    return label;
  }

  public final String getReportScheme()
  {
	  ScanLogger.debug2("ScanConfig", "defaultConfig is " + this.defaultConfig);

    if (this.defaultConfig)
      return null;

    return "alipays://platformapi/startapp?appId=20000049&sceneId=FROM_SCAN_REPORT&feedBackTag=%23\u626b\u7801\u53cd\u9988%23";
  }

  public final String getUiConfigJson()
  {
    String str1 = "";
    String str2 = "";

    // The two branches build the same fields, except that the non-default branch also appends
    // myQrCodeText and myQrCodeScheme.
    if (this.defaultConfig)
    {
      // These resources are used only when scan_tip is empty or the config service is missing.
      Resources resources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-scan");
      ConfigService configService = (ConfigService)ServiceLocator.getInstance().getService(ConfigService.class.getName());
      if (configService != null)
        str2 = configService.getConfig("scan_tip");
      String str = str2;
      if (TextUtils.isEmpty(str2))
        str = resources.getString(ScanStringRes.dummy_qr_barcode_tip);
      StringBuilder builder = new StringBuilder();
      builder.append("{\"showMore\":\"NO\",\"showPicture\":\"YES\",\"showTorch\":\"YES\", \"codeTips\":\"");
      // The tip is escaped because it is concatenated into a quoted JSON value.
      builder.append(escapeJsonText(str));
      builder.append("\"}");
      str1 = builder.toString();
      
      return str1;
    }

    Resources resources = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-scan");
    ConfigService configService = (ConfigService)ServiceLocator.getInstance().getService(ConfigService.class.getName());
    if (configService != null)
      str2 = configService.getConfig("scan_tip");
    
    str1 = str2;
    if (TextUtils.isEmpty(str2))
      str1 = resources.getString(ScanStringRes.dummy_qr_barcode_tip);
    
    StringBuilder builder = new StringBuilder();
    builder.append("{\"showMore\":\"NO\",\"showPicture\":\"YES\",\"showTorch\":\"YES\", \"codeTips\":\"");
    builder.append(escapeJsonText(str1));
    builder.append("\",\"myQrCodeText\":\"");
    builder.append(resources.getString(ScanStringRes.dummy_my_qrcode));
    // The scheme is a fixed literal and is not read from config.
    builder.append("\",\"myQrCodeScheme\":\"alipays://platformapi/startapp?appId=20000085\"}");
    str1 = builder.toString();
    
    return str1;
  }

  /**
   * Backslashes are replaced before quotes, so the backslash added in front of a quote is not
   * doubled again. For example, a"b becomes a\"b, and a\b becomes a\\b.
   */
  private static String escapeJsonText(String text)
  {
    return text.replace("\\", "\\\\").replace("\"", "\\\"");
  }
}
