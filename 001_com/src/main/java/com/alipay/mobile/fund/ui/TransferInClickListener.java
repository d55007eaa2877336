/*
 * Calls FundTransferInActivity.queryLimit whenever its view is clicked. It ignores which view was
 * clicked, so one instance can serve several views.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class TransferInClickListener implements View.OnClickListener
{
    final FundTransferInActivity activity;

    TransferInClickListener( final FundTransferInActivity fundTransferInActivity )
    {
        activity = fundTransferInActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick( final View v )
    {
        activity.queryLimit();
    }
}
