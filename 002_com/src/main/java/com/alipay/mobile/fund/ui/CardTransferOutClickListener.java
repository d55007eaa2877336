/*
 * Click handler for the card transfer-out confirm button: it records the click, hides the
 * keyboard, then hands off to the fragment's confirm flow.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.misc.ExtViewUtil;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class CardTransferOutClickListener
    implements View.OnClickListener
{
    final FundTransferOutToCardFragment fragment;

    CardTransferOutClickListener(FundTransferOutToCardFragment fundtransferouttocardfragment)
    {
        fragment = fundtransferouttocardfragment;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void onClick(View view)
    {
        FundSpmTracker.trackClickDefault("a124.b1687.c3235.d4635");
        // The keyboard is closed first, so it is already hidden when onConfirmClick starts.
        ExtViewUtil.closeSoftInputWindow(fragment.amountInput);
        fragment.onConfirmClick();
    }
}
