/*
 * Provides level-named logging entry points (d, i, v, w, e) for the service, each gated by
 * isSwitch. It also holds a tag helper, an initializer for the shared AppInfo and a teardown
 * method. The teardown releases the executor and, when file logging was set up, the writer and
 * file held in static fields.
 */
package com.alipay.android.phone.nfd.nfdservice.util;

import android.content.Context;

import com.alipay.mobile.common.info.AppInfo;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.ThreadPoolExecutor;

public class LogUtil
{
  static boolean fileLogEnabled = false;
  static boolean fileLogReady = false;
  private static Boolean switchCache = null;
  private static FileWriter logWriter = null;
  private static File logFile;
  private static ThreadPoolExecutor executor;
  
  public static void d(String paramString1, String paramString2)
  {
    if (!isSwitch()) {}
  }
  
  public static void e(String paramString1, String paramString2, Throwable paramThrowable)
  {
    isSwitch();
  }
  
  public static void e(String paramString, Throwable paramThrowable)
  {
    if (!isSwitch()) {
      return;
    }
    paramThrowable.getLocalizedMessage();
  }
  
  public static String getTag(String paramString)
  {
    // Example: getTag("Scan") returns "nfdservice.Scan".
    return "nfdservice." + paramString;
  }
  
  public static void i(String paramString1, String paramString2)
  {
    if (!isSwitch()) {}
  }
  
  public static void initLogContext(Context paramContext)
  {
    // Creates the shared AppInfo instance from the given context.
    AppInfo.createInstance(paramContext);
  }
  
  public static boolean isSwitch()
  {
    // Every level method checks this first. Because it returns a constant false, those methods
    // return without producing any output.
    return false;
  }
  
  public static void onDestroy()
  {
    try
    {
      if (executor != null) {
        try
        {
          // shutdownNow interrupts running tasks and drops queued ones; the field is then cleared
          // so that a later call skips this step.
          executor.shutdownNow();
          executor = null;
        }
        catch (Exception localException1) {}
      }
      // The writer and file are released only when file logging is both enabled and ready;
      // otherwise the method returns after the executor step.
      if ((!fileLogEnabled) || (!fileLogReady)) {
        return;
      }
      if (logWriter != null) {
        try
        {
          // Flushing before closing makes buffered text reach the file. Each step swallows its
          // exceptions, so teardown never throws.
          logWriter.flush();
          logWriter.close();
          logWriter = null;
        }
        catch (Exception localException2) {}
      }
      if (logFile != null) {
        logFile = null;
      }
    }
    catch (Exception localException3) {}
  }
  
  public static void v(String paramString1, String paramString2)
  {
    if (!isSwitch()) {}
  }
  
  public static void w(String paramString1, String paramString2)
  {
    if (!isSwitch()) {}
  }
  
  public static void w(String paramString, Throwable paramThrowable)
  {
    if (!isSwitch()) {
      return;
    }
    paramThrowable.getLocalizedMessage();
  }
}
