/*
 * Runnable that passes a transfer-out result to the fragment through access$7800. It does so only
 * while the fragment still has an activity that is not finishing and the fragment is not detached;
 * otherwise the result is dropped.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class TransferOutResultRunnable2
  implements Runnable
{
  final FundTransferOutResult result;
  final FundTransferOutToCardFragment_ fragment;

  TransferOutResultRunnable2(FundTransferOutToCardFragment_ paramFundTransferOutToCardFragment_, FundTransferOutResult paramFundTransferOutResult)
  {
    this.fragment = paramFundTransferOutToCardFragment_;
    this.result = paramFundTransferOutResult;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void run()
  {
    if ((this.fragment.getActivity() != null) && (!this.fragment.getActivity().isFinishing()) && (!this.fragment.isDetached()))
      FundTransferOutToCardFragment_.access$7800(this.fragment, this.result);
  }
}
