/*
 * Builds and emits analytics records for Wi-Fi events. Each method creates a LogItem with a fixed
 * event id, an action type of "clicked" or "event", a fixed name and three parameters. Some
 * methods then attach Wi-Fi detail data or a time cost before passing the item to its own log
 * method. The integer variants turn a result code of 0 into "su" and any other code into its
 * decimal text.
 */
package com.alipay.android.phone.nfd.nfdservice.util;

import com.alipay.android.phone.nfd.nfdservice.api.model.NfdWifiDetailInfo;
import com.alipay.android.phone.nfd.nfdservice.api.model.log.LogItem;

public class UCLogUtil
{
  /**
   * Starts as true and nothing in this class changes it, so UC_WIFI_C35 returns before building a
   * record.
   */
  private static boolean loggingDisabled = true;
  
  public static void UC_WIFI_C28(String paramString)
  {
    LogItem localLogItem = new LogItem("UC-WIFI-C28", "clicked", "Disconnect", paramString, "", "");
    // The Disconnect click carries only the caller's string as its first parameter and has no
    // extra data attached.
    localLogItem.log(localLogItem);
  }
  
  public static void UC_WIFI_C33(NfdWifiDetailInfo paramNfdWifiDetailInfo)
  {
    LogItem localLogItem = new LogItem("UC-WIFI-C33", "event", "ShowWlanDialog", "", "", "");
    // Attaches fields taken from the Wi-Fi detail object; LogItem decides which fields are added.
    localLogItem.addCommonExtParam(paramNfdWifiDetailInfo);
    localLogItem.log(localLogItem);
  }
  
  public static void UC_WIFI_C34(String paramString, NfdWifiDetailInfo paramNfdWifiDetailInfo)
  {
    LogItem localLogItem = new LogItem("UC-WIFI-C34", "clicked", "ClickWlanDialog", paramString, "", "");
    localLogItem.addCommonExtParam(paramNfdWifiDetailInfo);
    localLogItem.log(localLogItem);
  }
  
  public static void UC_WIFI_C35(int paramInt1, int paramInt2, int paramInt3)
  {
    if (loggingDisabled) {
      return;
    }
    String str;
    // Example: code 0 gives "su" and code 5 gives "5"; the second int becomes the second
    // parameter.
    if (paramInt1 == 0) {
      str = "su";
    } else {
      str = String.valueOf(paramInt1);
    }
    LogItem localLogItem = new LogItem("UC-WIFI-C35", "event", "AutoSynSsid", str, String.valueOf(paramInt2), "");
    // The third int is recorded as the elapsed time through the time-cost extension.
    localLogItem.addTimeCostExtParam(paramInt3);
    localLogItem.log(localLogItem);
  }
  
  public static void UC_WIFI_C36(int paramInt1, int paramInt2, int paramInt3)
  {
    String str;
    if (paramInt1 == 0) {
      str = "su";
    } else {
      str = String.valueOf(paramInt1);
    }
    // Uses the same code mapping as C35, but with "au" fixed as the third parameter and no
    // disabled-logging check.
    LogItem localLogItem = new LogItem("UC-WIFI-C36", "event", "WifilistSyn", str, String.valueOf(paramInt2), "au");
    localLogItem.addTimeCostExtParam(paramInt3);
    localLogItem.log(localLogItem);
  }
  
  public static void UC_WIFI_C39(String paramString, NfdWifiDetailInfo paramNfdWifiDetailInfo)
  {
    LogItem localLogItem = new LogItem("UC-WIFI-C39", "event", "ShowPush", paramString, "", "");
    localLogItem.addCommonExtParam(paramNfdWifiDetailInfo);
    localLogItem.log(localLogItem);
  }
  
  public static void UC_WIFI_C53(int paramInt1, int paramInt2, int paramInt3)
  {
    String str;
    if (paramInt1 == 0) {
      str = "su";
    } else {
      str = String.valueOf(paramInt1);
    }
    // The Me1IsPush event follows the C36 layout, with an empty third parameter.
    LogItem localLogItem = new LogItem("UC-WIFI-C53", "event", "Me1IsPush", str, String.valueOf(paramInt2), "");
    localLogItem.addTimeCostExtParam(paramInt3);
    localLogItem.log(localLogItem);
  }
}
