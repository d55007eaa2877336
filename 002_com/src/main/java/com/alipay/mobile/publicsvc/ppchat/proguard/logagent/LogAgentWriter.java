/*
 * Records one behavior event. It traces the event at debug level, fetches the application context
 * from the AlipayApplication singleton, and passes the event's ids and five extra parameters to a
 * new StorageManager, whose writeLog call does the storing. Every Exception raised on that path is
 * caught and reported at the trace logger's error level, so callers get no signal that a write
 * failed.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.logagent;

import android.app.Application;

import com.alipay.mobile.common.logagent.StorageManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;

public final class LogAgentWriter
{
  /**
   * Expects a non-null event. A null one makes the field reads on the StorageManager line throw,
   * and that exception ends in the catch below instead of reaching the caller.
   */
  public static void writeLog(BehaviorEvent paramBehaviorEvent)
  {
    try
    {
      // The concatenation uses the event's toString, so what this debug line shows depends on
      // BehaviorEvent.
      LoggerFactory.getTraceLogger().debug("PP_LogAgent", "write log:" + paramBehaviorEvent);
      Application localContext = AlipayApplication.getInstance().getApplicationContext();
      // The five extra parameters are passed as the trailing string array.
      new StorageManager(localContext, paramBehaviorEvent.behaviourId, paramBehaviorEvent.seedId, null, paramBehaviorEvent.appId, null, paramBehaviorEvent.viewId, paramBehaviorEvent.refViewId, paramBehaviorEvent.userCaseId, null, "Channels", null, new String[] { paramBehaviorEvent.extParam1, paramBehaviorEvent.extParam2, paramBehaviorEvent.extParam3, paramBehaviorEvent.extParam4, paramBehaviorEvent.extParam5 }).writeLog();
      return;
    }
    catch (Exception localException)
    {
      // Only the localized message is logged, not the stack trace; when that message is null the
      // text reads "write log error:null".
      LoggerFactory.getTraceLogger().error("PP_LogAgent", "write log error:" + localException.getLocalizedMessage());
    }
  }
}
