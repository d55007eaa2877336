package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

final class OpenAccountSuccessRunnable implements Runnable
{
    final FundTransferInActivity activity;
    final CommonResult         result;

    OpenAccountSuccessRunnable( final FundTransferInActivity fundTransferInActivity,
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
        // Null or unsuccessful results do nothing here; on success markFundAccountOpen runs before
        // startCardSign, always on the thread that runs this.
        if( ( result != null ) && result.success )
        {
            activity.markFundAccountOpen();
            activity.startCardSign();
        }
    }
}
