/*
 * Positive-button handler for an APNoticePopDialog that only dismisses the card fragment's
 * alertDialog; it does the same as CardTipsNegativeListener and opens nothing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class DismissPositiveListener
    implements APNoticePopDialog.OnClickPositiveListener
{
    final FundTransferOutToCardFragment fragment;

    DismissPositiveListener(FundTransferOutToCardFragment fundtransferouttocardfragment)
    {
        fragment = fundtransferouttocardfragment;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void onClick()
    {
        fragment.alertDialog.dismiss();
    }
}
