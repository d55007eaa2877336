package com.alipay.mobile.pubsvc.life.view.activity;

import android.widget.CompoundButton;

/**
 * Every check change goes to onLocationSwitchChanged. The checked value is not passed on.
 */
final class SecondSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LifeSettingActivity activity;

  SecondSwitchListener(LifeSettingActivity paramLifeSettingActivity)
  {
    this.activity = paramLifeSettingActivity;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    this.activity.onLocationSwitchChanged();
  }
}
