/*
 * Holds one log record and renders it as a single text line with the time, process id, thread id,
 * level, tag and message, followed by the throwable on its own line when one is set.
 */
package com.alipay.android.phone.nfd.nfdservice.util;

import android.os.Process;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

class LogUtil$LogModel
{
  public String level;
  public String message;
  public String tag;
  public Throwable throwable;
  
  @Override
  public String toString()
  {
    // Example: level W, tag T and message m give "<MM-dd HH:mm:ss> 123 456 W T:  m" followed by a
    // newline, where 123 and 456 are the process and thread ids.
    String str = new SimpleDateFormat("MM-dd HH:mm:ss").format(new Date()) + " " + Process.myPid() + " " + Process.myTid() + " " + this.level + " " + this.tag + ":  " + this.message + "\n";
    if (this.throwable != null) {
      try
      {
        // The throwable is also sent to the trace logger. If that call throws, the empty catch
        // skips the throwable text and only the base line is returned.
        LoggerFactory.getTraceLogger().error(this.tag, "toString exception", this.throwable);
        return str + this.throwable + "\n";
      }
      catch (Exception localException) {}
    }
    return str;
  }
}
