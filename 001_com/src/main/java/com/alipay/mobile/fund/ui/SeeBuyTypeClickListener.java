/*
 * When clicked, opens the channel chooser on FundTransferInActivity and logs the click under
 * selectBuyTypeView and seeBuyType.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;

final class SeeBuyTypeClickListener implements View.OnClickListener
{
    final FundTransferInActivity activity;

    SeeBuyTypeClickListener( final FundTransferInActivity fundTransferInActivity )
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
        // Same body as SelectBuyTypeClickListener: startChannelChoose runs, then logClick with two
        // fixed strings.
        activity.startChannelChoose();
        // logClick is static, so the log entry does not depend on which activity this listener
        // holds.
        FundTransferInActivity.logClick(
            "selectBuyTypeView",
            "seeBuyType" );
    }
}
