/*
 * Runnable that passes two booleans to LifeSettingActivity_.access$9300 unless the activity is
 * finishing.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

final class UpdateStatusRunnable
  implements Runnable
{
  /**
   * first and second are forwarded in that order.
   */
  final boolean first;
  final boolean second;
  final LifeSettingActivity_ activity;

  UpdateStatusRunnable(LifeSettingActivity_ paramLifeSettingActivity_, boolean paramBoolean1, boolean paramBoolean2)
  {
    this.activity = paramLifeSettingActivity_;
    this.first = paramBoolean1;
    this.second = paramBoolean2;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
      LifeSettingActivity_.access$9300(this.activity, this.first, this.second);
  }
}
