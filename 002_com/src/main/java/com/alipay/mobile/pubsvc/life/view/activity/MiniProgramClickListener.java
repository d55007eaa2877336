/*
 * Click listener that opens the account's mini-program link by passing miniProgramsUrl to
 * JumpUtils.handleActionUrl, read from the info object captured when the listener was built, not
 * the activity's current one.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.publiccore.client.model.LifeAccountSetInfo;

final class MiniProgramClickListener
  implements View.OnClickListener
{
  final LifeAccountSetInfo info;
  final LifeSettingActivity activity;

  MiniProgramClickListener(LifeSettingActivity paramLifeSettingActivity, LifeAccountSetInfo paramLifeAccountSetInfo)
  {
    this.activity = paramLifeSettingActivity;
    this.info = paramLifeAccountSetInfo;
  }

  public final void onClick(View paramView)
  {
    JumpUtils.handleActionUrl(this.info.miniProgramsUrl);
  }
}
