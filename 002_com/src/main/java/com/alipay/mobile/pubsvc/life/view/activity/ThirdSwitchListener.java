package com.alipay.mobile.pubsvc.life.view.activity;

import android.widget.CompoundButton;

/**
 * Every check change goes to onGisSwitchChanged. The checked value is not passed on.
 */
final class ThirdSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LifeSettingActivity activity;

  ThirdSwitchListener(LifeSettingActivity paramLifeSettingActivity)
  {
    this.activity = paramLifeSettingActivity;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    this.activity.onGisSwitchChanged();
  }
}
