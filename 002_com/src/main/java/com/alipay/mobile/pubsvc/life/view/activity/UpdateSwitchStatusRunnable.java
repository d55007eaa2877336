package com.alipay.mobile.pubsvc.life.view.activity;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.android.main.publichome.dao.impl.FollowAccountBaseInfo;

/**
 * Makes the top and VIP switches visible and sets their states.
 */
final class UpdateSwitchStatusRunnable
  implements Runnable
{
  final FollowAccountBaseInfo info;
  final LifeSettingActivity activity;

  UpdateSwitchStatusRunnable(LifeSettingActivity paramLifeSettingActivity, FollowAccountBaseInfo paramFollowAccountBaseInfo)
  {
    this.activity = paramLifeSettingActivity;
    this.info = paramFollowAccountBaseInfo;
  }

  public final void run()
  {
    this.activity.topSwitchItem.setVisibility(View.VISIBLE);
    // The top switch is off when followModel is null.
    this.activity.topSwitchItem.setSwitchStatus((this.activity.followModel != null) && (this.activity.followModel.top));
    this.activity.locationSwitchItem.setVisibility(View.VISIBLE);
    // VIP is on only when userVip equals "1". Any other value, null included, means off.
    this.activity.locationSwitchItem.setSwitchStatus(TextUtils.equals(this.info.userVip, "1"));
  }
}
