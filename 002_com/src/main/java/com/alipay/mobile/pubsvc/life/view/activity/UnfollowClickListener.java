package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.LogAgentUtil2;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class UnfollowClickListener
  implements View.OnClickListener
{
  final LifeSettingActivity_ activity;

  UnfollowClickListener(LifeSettingActivity_ paramLifeSettingActivity_)
  {
    this.activity = paramLifeSettingActivity_;
  }

  /**
   * Shows a loading dialog, logs the click and calls requestApplyThirdAccount. accountResult and its
   * lifeAccountSetInfo must not be null here.
   */
  public final void onClick(View paramView)
  {
    LifeSettingActivity localLifeSettingActivity = this.activity;
    localLifeSettingActivity.showProgressDialog(localLifeSettingActivity.getString(StringIds.loading_dot));
    LogAgentUtil2.logAddSettingsClick(localLifeSettingActivity.accountResult.lifeAccountSetInfo.publicId);
    localLifeSettingActivity.requestApplyThirdAccount();
  }
}
