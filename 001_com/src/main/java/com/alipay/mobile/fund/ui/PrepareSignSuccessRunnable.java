/*
 * Carries a PrepareSignLargeAmountResult to FundTransferInActivity. When run with a successful
 * result, it opens the increase-credit dialog.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.secuprod.biz.service.gw.fund.result.PrepareSignLargeAmountResult;

final class PrepareSignSuccessRunnable implements Runnable
{
    final FundTransferInActivity  activity;
    /**
     * Kept as given and passed whole to showIncreaseCreditDialog, so the dialog gets every field
     * of the prepare-sign result.
     */
    final PrepareSignLargeAmountResult result;

    PrepareSignSuccessRunnable( final FundTransferInActivity fundTransferInActivity,
                                final PrepareSignLargeAmountResult prepareSignLargeAmountResult )
    {
        activity = fundTransferInActivity;
        result = prepareSignLargeAmountResult;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        // Only a non-null, successful result is forwarded to showIncreaseCreditDialog; anything else is
        // silently dropped.
        if( ( result != null ) && result.success )
        {
            activity.showIncreaseCreditDialog( result );
        }
    }
}
