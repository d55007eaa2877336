/*
 * Runnable that calls GesturePasswordSetActivity_.access$7800, and is skipped when the activity is
 * finishing by the time the runnable executes.
 */
package com.alipay.mobile.security.gesture.ui;

final class ResumeTaskRunnable
  implements Runnable
{
  final GesturePasswordSetActivity_ activity;

  ResumeTaskRunnable(GesturePasswordSetActivity_ paramGesturePasswordSetActivity_)
  {
    this.activity = paramGesturePasswordSetActivity_;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
      GesturePasswordSetActivity_.access$7800(this.activity);
  }
}
