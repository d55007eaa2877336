/*
 * Reroutes the base activities' toast calls to SimpleToast: only the execution-around hook acts,
 * posting a ToastRunnable with the call's arguments to the Activity's UI thread. The other
 * callbacks are empty and onCallAround returns null.
 */
package com.alipay.mobile.apiexecutor.app;

import android.app.Activity;
import android.util.Pair;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.aspect.Advice;

public class ToastProxyAdvice
  implements Advice
{
  public ToastProxyAdvice() {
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
    // A non-Activity receiver yields a false first value and no runnable is posted.
    if (!(args instanceof Activity)) {
      new StringBuilder("Activity invaild:").append(args);
      ret = new Pair(Boolean.valueOf(false), null);
    } else {
      try {
        Activity activity = (Activity)args;
        activity.runOnUiThread(new ToastRunnable(this, activity, target1));
        // True only means the runnable was queued; the toast can still fail without a trace inside
        // ToastRunnable.
        ret = new Pair(Boolean.valueOf(true), null);
      } catch (Throwable e) {
        ret = new Pair(Boolean.valueOf(false), null);
      }
    }

    return ret;
  }

  public void onExecutionAfter(String target, Object args, Object[] target1)
  {
  }
}
