/*
 * Runnable that forwards its captured flag to GesturePasswordSetActivity_.access$8900, and does
 * nothing if the activity is already finishing by the time it runs.
 */
package com.alipay.mobile.security.gesture.ui;

final class FlagTaskRunnable
  implements Runnable
{
  final boolean flag;
  final GesturePasswordSetActivity_ activity;

  FlagTaskRunnable(GesturePasswordSetActivity_ paramGesturePasswordSetActivity_, boolean paramBoolean)
  {
    this.activity = paramGesturePasswordSetActivity_;
    this.flag = paramBoolean;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
      GesturePasswordSetActivity_.access$8900(this.activity, this.flag);
  }
}
