/*
 * Opens the built-in browser at the account's history URL, titled with the pub_setting_history
 * string, dropping clicks less than one second after the last accepted one.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import android.view.View;

import com.alipay.mobile.pubsvc.app.util.ActionType;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;

final class SettingHistoryClickListener
  implements View.OnClickListener
{
  final LifeSettingActivity_ activity;

  SettingHistoryClickListener(LifeSettingActivity_ paramLifeSettingActivity_)
  {
    this.activity = paramLifeSettingActivity_;
  }

  public final void onClick(View paramView)
  {
    LifeSettingActivity localLifeSettingActivity = this.activity;
    // Ignore repeated clicks within one second
    long l = System.currentTimeMillis() - localLifeSettingActivity.lastRefreshTime;
    // A zero or negative gap, as after a clock change, is accepted too; with lastRefreshTime
    // 10000, a click at 10500 is dropped and one at 11000 is accepted.
    if ((l <= 0L) || (l >= 1000L))
    {
      localLifeSettingActivity.lastRefreshTime = System.currentTimeMillis();
      // accountResult is dereferenced without a check, so it must be loaded before this item can
      // be clicked.
      ActionType.showBuildInBrowserActivity(localLifeSettingActivity.accountResult.buttonUrl, null, localLifeSettingActivity.publicId, null, false, true, localLifeSettingActivity.getString(StringIds.pub_setting_history), localLifeSettingActivity.following, true, "", null);
    }
  }
}
