/*
 * Finishes the given activity when run; the LocalViewApp reference is stored, but run does not use
 * it.
 */
package com.alipay.mobile.phonecashier.apps;

import android.app.Activity;

final class LocalViewFinishRunnable
  implements Runnable
{
  final Activity activity;
  final LocalViewApp localViewApp;

  LocalViewFinishRunnable(LocalViewApp paramLocalViewApp, Activity paramActivity)
  {
    this.localViewApp = paramLocalViewApp;
    this.activity = paramActivity;
  }

  public final void run()
  {
    this.activity.finish();
  }
}
