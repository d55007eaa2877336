/*
 * Global-layout callback that shows the settings tip, anchored to the title bar's right button,
 * once the page is ready. It increments a per-user shown counter in preferences before showing the
 * tip and skips the popup when the activity is finishing.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.ViewTreeObserver;

import com.alipay.mobile.beehive.template.view.TipPopView;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.android.phone.wallet.profileapp.support.ProfileUserInfoHelper;

final class TipShowLayoutListener
  implements ViewTreeObserver.OnGlobalLayoutListener
{
  final TipPopView tipView;
  final ProfilePageBinder activity;

  TipShowLayoutListener(ProfilePageBinder profilePageBinder, TipPopView popView)
  {
    this.activity = profilePageBinder;
    this.tipView = popView;
  }

  public final void onGlobalLayout()
  {
    // Shows the settings tip once per layout pass and counts how often it was shown.
    if ((!this.activity.activity.loadPending) && (this.activity.activity.viewReady))
    {
      // Setting loadPending first stops later layout passes from showing the tip again while the
      // flag stays true.
      this.activity.activity.loadPending = true;
      // A missing count reads as 0, so the first showing stores 1 and the next one stores 2.
      int shownTimes = 1 + SocialPreferenceManager.getInt(1, ProfileUserInfoHelper.appendUserInfo("SHOW_SET_TIP_TIMES_PREFIX_"), 0);
      SocialPreferenceManager.applyInt(1, ProfileUserInfoHelper.appendUserInfo("SHOW_SET_TIP_TIMES_PREFIX_"), shownTimes);
      if (!this.activity.activity.isFinishing())
        this.tipView.showTipView(this.activity.activity.titleBar.getRightButtonIconView(), 5, this.activity.activity.getString(ResString.profile_setting_tip));
    }
  }
}
