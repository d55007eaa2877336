/*
 * Installer types of an app, with a lookup from exact name strings.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import java.util.HashMap;

public enum AppInstallerTypeEnum
{
  nativeApp, independantApp, innerApp, H5App, HCFApp, tinyApp;
  /**
   * Builds a fresh map on each call; unmatched, differently cased or null strings return null.
   */
  public static AppInstallerTypeEnum getEnum(String paramString){
    HashMap localHashMap = new HashMap();
    localHashMap.put("nativeApp", nativeApp);
    localHashMap.put("independantApp", independantApp);
    localHashMap.put("innerApp", innerApp);
    localHashMap.put("H5App", H5App);
    localHashMap.put("HCFApp", HCFApp);
    localHashMap.put("tinyApp", tinyApp);
    return (AppInstallerTypeEnum)localHashMap.get(paramString);
  }
}
