/*
 * Defers closing an activity: the Runnable captures the activity at construction and calls finish
 * on it each time run is invoked.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;

import com.alipay.android.hackbyte.ClassVerifier;

final class ActivityFinishRunnable
  implements Runnable
{
  final Activity activity;
  final FundBaseManager manager;

  ActivityFinishRunnable(FundBaseManager manager, Activity activity)
  {
    this.manager = manager;
    this.activity = activity;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  @Override
  public final void run()
  {
    this.activity.finish();
  }
}
