/*
 * Maps numeric levels 1 to 5 onto the shared trace logger's error, warn, info, debug and verbose
 * calls, using str as the tag and str2 as the message.
 */
package com.alipay.pushsdk.util.log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class TraceLoggerUtil {
  public static void LogOut(int i, String str, String str2) {
    switch (i) {
      case 1:
        LoggerFactory.getTraceLogger().error(str, str2);
        return;
      case 2:
        LoggerFactory.getTraceLogger().warn(str, str2);
        return;
      case 3:
        LoggerFactory.getTraceLogger().info(str, str2);
        return;
      case 4:
        LoggerFactory.getTraceLogger().debug(str, str2);
        return;
      case 5:
        LoggerFactory.getTraceLogger().verbose(str, str2);
        return;
      // Any other level, such as 0 or 6, is dropped silently.
      default:
        return;
    }
  }
}
