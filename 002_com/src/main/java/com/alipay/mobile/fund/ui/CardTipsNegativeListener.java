/*
 * Negative-button handler for an APNoticePopDialog that only dismisses the card fragment's
 * alertDialog, so that field must be non-null when the button is pressed.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class CardTipsNegativeListener
    implements APNoticePopDialog.OnClickNegativeListener
{
    final FundTransferOutToCardFragment fragment;

    CardTipsNegativeListener(FundTransferOutToCardFragment fundtransferouttocardfragment)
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
