/*
 * Calls FundTransferInActivity.queryRecommendChannel when its dialog button is clicked. Neither
 * the dialog nor the button index affects the outcome, so it can be attached to any button.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.android.hackbyte.ClassVerifier;

final class ConfirmDialogClickListener implements DialogInterface.OnClickListener
{
    final FundTransferInActivity activity;

    ConfirmDialogClickListener( final FundTransferInActivity fundTransferInActivity )
    {
        activity = fundTransferInActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick( DialogInterface dialog, int which )
    {
        activity.queryRecommendChannel();
    }
}
