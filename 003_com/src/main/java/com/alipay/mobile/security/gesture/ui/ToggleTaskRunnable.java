/*
 * Runnable that forwards its flag to GesturePasswordSetActivity_.access$9200 when run, and does
 * nothing once the activity is finishing.
 */
package com.alipay.mobile.security.gesture.ui;

final class ToggleTaskRunnable
  implements Runnable
{
  final boolean flag;
  final GesturePasswordSetActivity_ activity;

  ToggleTaskRunnable(GesturePasswordSetActivity_ paramGesturePasswordSetActivity_, boolean paramBoolean)
  {
    this.activity = paramGesturePasswordSetActivity_;
    this.flag = paramBoolean;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
      GesturePasswordSetActivity_.access$9200(this.activity, this.flag);
  }
}
