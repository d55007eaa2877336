/*
 * Closes the popup passed in at construction as soon as the tooltip itself is clicked.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.view.View;

import com.alipay.mobile.beehive.template.view.TipPopView;

final class TipDismissListener
  implements TipPopView.OnToolTipClickedListener
{
  final TipPopView tipView;
  final ProfilePageBinder activity;

  TipDismissListener(ProfilePageBinder profilePageBinder, TipPopView popView)
  {
    this.activity = profilePageBinder;
    this.tipView = popView;
  }

  public final void onToolTipClicked(View view)
  {
    this.tipView.dismiss();
  }
}
