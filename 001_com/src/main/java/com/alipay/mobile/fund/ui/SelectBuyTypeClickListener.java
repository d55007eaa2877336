/*
 * Handles a click on the buy-type selector by opening the channel chooser and then logging the
 * click.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class SelectBuyTypeClickListener implements View.OnClickListener
{
    final FundTransferInActivity activity;

    SelectBuyTypeClickListener( final FundTransferInActivity fundTransferInActivity )
    {
        activity = fundTransferInActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Same body as SeeBuyTypeClickListener: startChannelChoose runs, then logClick with two fixed
     * strings.
     */
    @Override
    public final void onClick( final View v )
    {
        // The chooser starts before the log call, so an exception from startChannelChoose skips
        // the logging.
        activity.startChannelChoose();
        FundTransferInActivity.logClick(
            "selectBuyTypeView",
            "seeBuyType" );
    }
}
