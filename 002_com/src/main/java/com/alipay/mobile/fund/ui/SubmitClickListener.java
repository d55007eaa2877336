/*
 * Click handler that forwards each click straight to onConfirmClick of the transfer-out-to-balance
 * fragment, with no tracking or keyboard handling of its own.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class SubmitClickListener
    implements View.OnClickListener
{
    final FundTransferOutToAlipayFragment_ fragment;

    SubmitClickListener(FundTransferOutToAlipayFragment_ fundtransferouttoalipayfragment_)
    {
        fragment = fundtransferouttoalipayfragment_;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void onClick(View view)
    {
        fragment.onConfirmClick();
    }
}
