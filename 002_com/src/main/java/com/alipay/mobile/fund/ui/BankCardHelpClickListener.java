/*
 * Click handler that sends a tracking event and then opens help for the fragment's helpTarget; the
 * stored FundTransferOutToCardFragment_ is read as a FundTransferOutToCardFragment.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class BankCardHelpClickListener
  implements View.OnClickListener
{
  final FundTransferOutToCardFragment_ fragment;

  BankCardHelpClickListener(FundTransferOutToCardFragment_ paramFundTransferOutToCardFragment_)
  {
    this.fragment = paramFundTransferOutToCardFragment_;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void onClick(View paramView)
  {
    FundTransferOutToCardFragment localFundTransferOutToCardFragment = this.fragment;
    FundSpmTracker.trackClickDefault("a124.b1687.c3234.d4634");
    // helpTarget is read at click time, so a later change to that field takes effect without
    // re-registering the listener.
    FundCommonUtil.openHelp(localFundTransferOutToCardFragment.helpTarget);
  }
}
