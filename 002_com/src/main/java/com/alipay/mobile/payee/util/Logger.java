/*
 * Thin wrapper over the framework trace logger. It tags every line with a class's simple name and
 * swallows any Throwable raised while logging.
 */
package com.alipay.mobile.payee.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public final class Logger
{
  final String tag;

  private Logger(String tag)
  {
    this.tag = tag;
  }

  public static Logger forClass(Class<?> clazz) {
    return new Logger(clazz.getSimpleName());
  }

  /**
   * Logs the value as text after ": ". Any failure while logging is swallowed, so this never throws.
   */
  public final void debug(Object s)
  {
    try
    {
      LoggerFactory.getTraceLogger().debug(this.tag, "" + ": " + s);
    }
    catch (Throwable e)
    {
    }
  }

  public final void warn(Object s)
  {
    try
    {
      // A Throwable goes through the throwable overload with an empty message; anything else is
      // logged as ": " plus its string form.
      if ((s instanceof Throwable)) {
        LoggerFactory.getTraceLogger().warn(this.tag, "", (Throwable)s);
      } else
        LoggerFactory.getTraceLogger().warn(this.tag, "" + ": " + s);
    }
    catch (Throwable e)
    {
    }
  }

  public final void error(Object e)
  {
    try
    {
      // Only Throwable arguments are logged; any other type fails this cast, and the catch drops
      // it without a trace.
      LoggerFactory.getTraceLogger().error(this.tag, "", (Throwable)e);
    }
    catch (Throwable ignore)
    {
    }
  }
}
