/*
 * Sends warning and error messages to the trace logger under the tag "DebugLogger". Each message
 * is prefixed with the simple class name and method of the code that called it.
 * formatCallerMessage finds that caller by scanning the current thread's stack. The d and dd
 * methods accept messages but produce no output.
 */
package com.alipay.android.phone.nfd.nfdservice.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class Logger
{
  private static final String TAG = Logger.class.getName();
  
  /** Prefixes the formatted message with the class and method of the first caller outside this class. */
  private static String formatCallerMessage(String paramString, Object... paramVarArgs)
  {
    StackTraceElement[] arrayOfStackTraceElement = Thread.currentThread().getStackTrace();
    // The scan starts at index 3 and skips frames from java.lang.Thread and from this class, so
    // the first remaining frame belongs to the code that called w or e.
    for (int i = 3; i < arrayOfStackTraceElement.length; i++)
    {
      StackTraceElement localStackTraceElement = arrayOfStackTraceElement[i];
      String str1 = localStackTraceElement.getClassName();
      if ((!"java.lang.Thread".equals(str1)) && (!TAG.equals(str1)))
      {
        String str2 = str1.substring(str1.lastIndexOf('.') + 1);
        String str3 = localStackTraceElement.getMethodName();
        // A method name is cut at "_aroundBody" when that text appears after the first character.
        // Example: class com.a.WifiScan with method start_aroundBody0 yields "WifiScan.start: "
        // followed by the formatted message.
        int j = str3.indexOf("_aroundBody");
        String str4 = str3;
        if (j > 0) {
          str4 = str3.substring(0, j);
        }
        return str2 + "." + str4 + ": " + String.format(paramString, paramVarArgs);
      }
    }
    // When no frame qualifies, null is returned and the trace logger receives a null message.
    return null;
  }
  
  public static void d(String paramString, Object... paramVarArgs) {}
  
  public static void dd(String paramString1, String paramString2, Object... paramVarArgs) {}
  
  public static void e(String paramString, Throwable paramThrowable)
  {
    // paramString is still passed through String.format, with an empty argument array.
    LoggerFactory.getTraceLogger().error("DebugLogger", formatCallerMessage(paramString, new Object[0]), paramThrowable);
  }
  
  public static void w(String paramString, Object... paramVarArgs)
  {
    LoggerFactory.getTraceLogger().warn("DebugLogger", formatCallerMessage(paramString, paramVarArgs));
  }
}
