/*
 * Keeps the transfer-out form in step with the amount field: during each edit it sends a tracking
 * event. After each edit it refreshes the fragment's amount state and, when a card is chosen,
 * recomputes arrival info. It then enables the confirm button only for a valid amount.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class AmountTextWatcher2
  implements TextWatcher
{
  final FundTransferOutToCardFragment fragment;

  AmountTextWatcher2(FundTransferOutToCardFragment paramFundTransferOutToCardFragment)
  {
    this.fragment = paramFundTransferOutToCardFragment;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void afterTextChanged(Editable paramEditable)
  {
    this.fragment.refreshAmountState();
    // Arrival options come from the chosen card, so with no card the arrival info is left as it
    // was.
    if (this.fragment.cardInfo != null)
    {
      this.fragment.arrivingTypeInfos = this.fragment.cardInfo.arrivingTypeInfos;
      this.fragment.updateArrivalInfo(paramEditable.toString());
    }
    this.fragment.confirmButton.setEnabled(FundCommonUtil.isValidAmount(paramEditable.toString()));
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    FundSpmTracker.trackClickDefault("a124.b1687.c3232.d4628");
  }
}
