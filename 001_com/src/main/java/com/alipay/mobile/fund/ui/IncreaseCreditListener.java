/*
 * Connects IncreaseCreditDialog's confirm callback to FundTransferInActivity, so confirming starts
 * card signing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.component.IncreaseCreditDialog;

final class IncreaseCreditListener implements
    IncreaseCreditDialog.IncreaseCreditCallBack
{
    /**
     * This is a strong reference, so the activity stays reachable for as long as the dialog holds
     * this listener.
     */
    final FundTransferInActivity activity;

    IncreaseCreditListener( final FundTransferInActivity fundTransferInActivity )
    {
        activity = fundTransferInActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    /**
     * @see IncreaseCreditDialog.IncreaseCreditCallBack#onConfirm()
     */
    @Override
    public final void onConfirm() {
        // Confirming takes the same startCardSign step that follows a successful account opening.
        activity.startCardSign();
    }
}
