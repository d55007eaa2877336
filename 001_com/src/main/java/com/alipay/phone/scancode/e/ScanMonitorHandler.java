/*
 * Handler that fires a timeout a fixed delay after each postTimeout. The delay is chosen from
 * total device memory and can be overridden by the USER_SCAN_DURATION config. Each postTimeout
 * advances the MonitorState key and tags its delayed message with that key, so only the most
 * recent request reaches the listener. Earlier messages still arrive, but their keys no longer
 * match. If the listener is null when a message arrives, that timeout is dropped.
 */
package com.alipay.phone.scancode.e;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.utils.Utilz;
import com.alipay.mobile.scan.util.ServiceLocator;
import com.alipay.mobile.scan.util.ScanLogger;

public final class ScanMonitorHandler extends Handler
{
  /**
   * Marker values stamped on timeout messages so they can be told apart from other messages on the
   * same looper.
   */
  private int arg1 = 2;
  private int arg2 = 2;
  private long durationMs;
  private int grade;
  public TimeoutListener listener;
  public MonitorState monitorState;

  public ScanMonitorHandler(Looper paramLooper)
  {
    super(paramLooper);
    this.monitorState = new MonitorState();
    MonitorState localMonitorState = this.monitorState;
    // The session id is the construction time in milliseconds, so keys look like <millis>_<n>.
    localMonitorState.sessionId = String.valueOf(System.currentTimeMillis());
    localMonitorState.sequence = 0;
    localMonitorState.key = (localMonitorState.sessionId + "_" + localMonitorState.sequence);
    long memory = Utilz.getTotalMemory();
    ScanLogger.debug2("MonitorHandler", "CaculateDuration : memory is "+memory);
    int i;
    // Memory above 2500000 gives grade 1; above 1500000 up to 2500000 gives grade 2; anything
    // lower gives grade 3. For example, 2000000 gives grade 2 and therefore 8000 ms.
    if (memory > 2500000L)
    {
      i = 1;
    }
    else
    {
      if (memory <= 1500000L)
        i = 3;
      else
        i = 2;
    }
    grade = i;
    ScanLogger.debug2("MonitorHandler", new StringBuilder().append("calculateDuration() : grade is " ).append( grade).toString());
    long l;
    switch (grade)
    {
    case 1:
      l = 6000L;
      durationMs = l; //Ms
      break;
    case 2:
      l = 8000L;
      durationMs = l; //Ms
      break;
    default:
      l = 10000L;
      durationMs = l; //Ms
      break;
    }

    ConfigService configService = (ConfigService)ServiceLocator.getInstance().getService(ConfigService.class.getName());
    if (configService != null)
    {
      // entries of the form "<grade>:<duration>;"
      String labelConfig = configService.getConfig("USER_SCAN_DURATION");
      // Example: with grade 2 and the config "1:5000;2:7000;", "2:" is found at index 7, the colon
      // at 8 and the semicolon at 13. substring(9, 13) is "7000", so durationMs becomes 7000.
      if (!TextUtils.isEmpty(labelConfig))
      {
        if ((labelConfig.contains(";")) && (labelConfig.contains(":")))
        {
          int indexOfGrade = labelConfig.indexOf(String.valueOf(grade) + ":");
          int indexBegin = labelConfig.indexOf(":", indexOfGrade);
          int indexEnd = labelConfig.indexOf(";", indexBegin);
          // When the grade is absent, indexOfGrade is -1, yet the colon search from there can
          // still find the first colon. The indexOfGrade check is what stops another grade's value
          // from being used.
          if ((indexOfGrade >= 0) && (indexBegin >= 0) && (indexEnd >= 0))
          {
            String newDuration = labelConfig.substring(indexBegin + 1, indexEnd);
            try
            {
              l = Long.parseLong(newDuration);
              durationMs = l;
            }
            catch (Exception localException)
            {
              // A non-numeric value is only logged, and the memory-based duration stays in effect.
              ScanLogger.errorWithException("MonitorHandler", "MonitorHandler() : " + labelConfig, localException);
            }
            ScanLogger.debug2("MonitorHandler", new StringBuilder().append("The new duration is ").append(durationMs).toString());
          }
        }
      }
    }
  }

  public final void postTimeout()
  {
    // Advancing before sending makes every message already queued stale.
    this.monitorState.advance();
    Message localMessage = new Message();
    localMessage.arg1 = this.arg1;
    localMessage.arg2 = this.arg2;
    localMessage.obj = this.monitorState.key;
    sendMessageDelayed(localMessage, this.durationMs);
  }

  public final void handleMessage(Message paramMessage)
  {
    if ((paramMessage.arg1 == this.arg1) && (this.arg2 == this.arg2))
    {
      MonitorState localMonitorState = this.monitorState;
      String str = (String)paramMessage.obj;
      // Only a message carrying the current key triggers onTimeout. For example, after two
      // postTimeout calls, S_1 and S_2 are both queued, but only S_2 fires.
      if ((TextUtils.equals(localMonitorState.key, str)) && (this.listener != null))
        this.listener.onTimeout();
    }
    else
    {
      super.handleMessage(paramMessage);
    }
  }
}
