/*
 * On click, sends a tracking event and then fills the amount field with the selected card's
 * quotaAmount; with no card selected only the event is sent.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class FillQuotaClickListener
  implements View.OnClickListener
{
  final FundTransferOutToCardFragment_ fragment;

  FillQuotaClickListener(FundTransferOutToCardFragment_ paramFundTransferOutToCardFragment_)
  {
    this.fragment = paramFundTransferOutToCardFragment_;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void onClick(View paramView)
  {
    FundTransferOutToCardFragment localFundTransferOutToCardFragment = this.fragment;
    FundSpmTracker.trackClickDefault("a124.b1687.c3232.d4629");
    // quotaAmount is copied into the field as it is, with no formatting or checks in this
    // listener.
    if (localFundTransferOutToCardFragment.selectedBankCard != null)
      localFundTransferOutToCardFragment.amountInput.setText(localFundTransferOutToCardFragment.selectedBankCard.quotaAmount);
  }
}
