/*
 * Shows one SimpleToast using args[0] as the text and args[1] as an Integer duration passed
 * through unchanged; a wrong type or a null duration throws, and the toast is dropped without
 * logging.
 */
package com.alipay.mobile.apiexecutor.app;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.widget.SimpleToast;

final class ToastRunnable
    implements Runnable
{
  final Object[] args;
  final Activity activity;
  final ToastProxyAdvice advice;

  ToastRunnable(ToastProxyAdvice advice, Activity activity, Object[] args)
  {
    this.advice = advice;
    this.activity = activity;
    this.args = args;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void run() {
    try {
      int duration = ((Integer)this.args[1]).intValue();
      SimpleToast.makeToast(activity, 0, (String)this.args[0], duration).show();
    } catch (Throwable e) {
    }
  }
}
