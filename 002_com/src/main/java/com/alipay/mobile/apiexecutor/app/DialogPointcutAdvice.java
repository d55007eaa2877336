/*
 * Only the execution-around hook acts; every other Advice callback is empty and onCallAround
 * returns null. That hook treats its second parameter as the Activity whose alert was intercepted
 * and its array as the call's arguments, handing both with the method signature to an
 * AlertRunnable.
 */
package com.alipay.mobile.apiexecutor.app;

import android.app.Activity;
import android.util.Pair;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Replaces the alert dialogs of the framework activities with an APNoticePopDialog.
 */
public class DialogPointcutAdvice
  implements Advice
{
  public DialogPointcutAdvice() {
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public void onCallBefore(String target, Object args, Object[] target1)
  {
  }

  public Pair onCallAround(String target, Object args, Object[] target1)
  {
    return null;
  }

  public void onCallAfter(String target, Object args, Object[] target1)
  {
  }

  public void onExecutionBefore(String target, Object args, Object[] target1)
  {
  }

  public Pair onExecutionAround(String target, Object args, Object[] target1)
  {
    Pair ret = null;
    // Anything other than an Activity cannot post to the UI thread, so it is logged and answered
    // with a false first value.
    if (!(args instanceof Activity)) {
      LoggerFactory.getTraceLogger().error("commonui", "Activity invaild:" + args);
      ret = new Pair(Boolean.valueOf(false), null);
    } else {
      try {
        Activity activity = (Activity)args;
        activity.runOnUiThread(new AlertRunnable(this, target, target1, activity));
        // True only means the runnable was queued; the dialog is built later and can still fail
        // inside AlertRunnable.
        ret = new Pair(Boolean.valueOf(true), null);
      } catch (Throwable e) {
        LoggerFactory.getTraceLogger().error("commonui", "exception", e);
        ret = new Pair(Boolean.valueOf(false), null);
      }
    }
    return ret;
  }

  public void onExecutionAfter(String target, Object args, Object[] target1)
  {
  }
}
