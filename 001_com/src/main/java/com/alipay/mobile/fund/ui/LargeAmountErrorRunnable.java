/*
 * When run with a non-null result, shows a short toast with the fund_large_amount_open_error_tip
 * text. OpenTradeAccountRpc posts it to the UI thread when opening a trade account returns an
 * unsuccessful result.
 */
package com.alipay.mobile.fund.ui;

import android.widget.Toast;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

final class LargeAmountErrorRunnable implements Runnable
{
    final FundTransferInActivity activity;
    final CommonResult         result;

    LargeAmountErrorRunnable( final FundTransferInActivity fundTransferInActivity,
                              final CommonResult commonResult )
    {
        activity = fundTransferInActivity;
        result = commonResult;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        // The result's contents are never read; it only decides whether the toast appears, so a
        // null result shows nothing.
        if( result != null )
        {
            activity.toast( activity.getString( R.string.fund_large_amount_open_error_tip ),
                Toast.LENGTH_SHORT );
        }
    }
}
