/*
 * Asks for confirmation before unfollowing: a click shows a two-button dialog whose message is
 * formatted with the account name, with CancelFollowConfirmListener on the positive button and
 * CancelFollowDismissListener on the negative one.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class CancelFollowClickListener
  implements View.OnClickListener
{
  final LifeSettingActivity activity;

  CancelFollowClickListener(LifeSettingActivity paramLifeSettingActivity)
  {
    this.activity = paramLifeSettingActivity;
  }

  public final void onClick(View paramView)
  {
    LifeSettingActivity localLifeSettingActivity1 = this.activity;
    LifeSettingActivity localLifeSettingActivity2 = this.activity;
    int i = StringIds.cancel_follow_public_account_info;
    // publicName is the only format argument passed to getString with the
    // cancel_follow_public_account_info string.
    Object[] arrayOfObject = new Object[1];
    arrayOfObject[0] = this.activity.publicName;
    PubSvcUtil.showTwoButtonDialog(localLifeSettingActivity1, localLifeSettingActivity2.getString(i, arrayOfObject), this.activity.getString(StringIds.no_more_follow), this.activity.getString(StringIds.pub_cancel), new CancelFollowConfirmListener(this), new CancelFollowDismissListener(this));
  }
}
