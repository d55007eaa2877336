/*
 * Forwards every check change to onTopSwitchChanged; neither the button nor the new checked value
 * is passed on.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.widget.CompoundButton;

final class FirstSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LifeSettingActivity activity;

  FirstSwitchListener(LifeSettingActivity paramLifeSettingActivity)
  {
    this.activity = paramLifeSettingActivity;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    this.activity.onTopSwitchChanged();
  }
}
