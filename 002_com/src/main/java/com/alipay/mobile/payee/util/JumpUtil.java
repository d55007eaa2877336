package com.alipay.mobile.payee.util;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.SchemeService;

public class JumpUtil
{
  public static final Logger logger = Logger.forClass(JumpUtil.class);

  public static void openUrlOrScheme(String urlOrScheme)
  {
    if (!TextUtils.isEmpty(urlOrScheme)) {
      urlOrScheme = urlOrScheme.trim();
      if ((urlOrScheme.startsWith("http://")) || (urlOrScheme.startsWith("https://")))
      {
        openH5Url(urlOrScheme);
        return;
      }if (urlOrScheme.startsWith("alipays://"))
        openScheme(urlOrScheme);
    }
  }

  public static void openScheme(String scheme)
  {
    if ((!TextUtils.isEmpty(scheme)) && (scheme.trim().startsWith("alipays://"))) {
      SchemeService schemeService = (SchemeService)LauncherApplicationAgent.getInstance()
        .getMicroApplicationContext()
        .findServiceByInterface(SchemeService.class.getName());
      schemeService.process(Uri.parse(scheme));
    } else {
      logger.warn(String.format(
        "The supplied scheme: %s can't be processed by scheme service.", new Object[] { scheme }));
    }
  }

  public static void openH5Url(String url) {
    if ((!TextUtils.isEmpty(url)) && (url.startsWith("http"))) {
      Bundle data = new Bundle();
      data.putString("url", url);
      // Launches app 20000067 with the link stored under the "url" key of the Bundle, passing
      // 20000123 as the first argument of startApp.
      String appId = "20000067";
      if (!TextUtils.isEmpty(appId)) {
        LauncherApplicationAgent.getInstance()
        .getMicroApplicationContext().startApp(
        "20000123", appId, data);
      } else {
        logger
          .warn("The argument appid can't be empty.");
      }
    } else {
      logger.warn(String.format(
        "The supplied url: %s can't be processed by H5 container.", new Object[] { url }));
    }
  }
}
