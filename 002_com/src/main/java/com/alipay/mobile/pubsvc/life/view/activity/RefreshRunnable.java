/*
 * Runnable that calls renderAccountSet on the activity unless it is finishing, so a late post does
 * not render a closing screen.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

final class RefreshRunnable
  implements Runnable
{
  final LifeSettingActivity_ activity;

  RefreshRunnable(LifeSettingActivity_ paramLifeSettingActivity_)
  {
    this.activity = paramLifeSettingActivity_;
  }

  public final void run()
  {
    if (!this.activity.isFinishing())
      this.activity.renderAccountSet();
  }
}
