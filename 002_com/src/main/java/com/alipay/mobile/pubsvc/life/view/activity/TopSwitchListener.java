package com.alipay.mobile.pubsvc.life.view.activity;

import android.widget.CompoundButton;

/**
 * Every check change goes to onMessageSwitchChanged. The new checked value is not passed on.
 */
final class TopSwitchListener
  implements CompoundButton.OnCheckedChangeListener
{
  final LifeSettingActivity activity;

  TopSwitchListener(LifeSettingActivity paramLifeSettingActivity)
  {
    this.activity = paramLifeSettingActivity;
  }

  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    this.activity.onMessageSwitchChanged();
  }
}
