/*
 * Positive-button listener for an APNoticePopDialog that forwards the click to the fragment's
 * onPopupConfirmed, so the confirm logic stays in the fragment.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class TransferPopupPositiveListener
  implements APNoticePopDialog.OnClickPositiveListener
{
  final FundTransferOutToCardFragment fragment;

  TransferPopupPositiveListener(FundTransferOutToCardFragment paramFundTransferOutToCardFragment)
  {
    this.fragment = paramFundTransferOutToCardFragment;
    if (Boolean.FALSE)
      ClassVerifier.class.toString();
  }

  public final void onClick()
  {
    this.fragment.onPopupConfirmed();
  }
}
