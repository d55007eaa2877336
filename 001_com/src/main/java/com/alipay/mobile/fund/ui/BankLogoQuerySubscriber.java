/*
 * Receives a successful BankLogoUrlQueryResult and hands it unchanged to
 * FundTransferInActivity.showBankLogo. Everything else is left to RpcSubscriber, which is given
 * the ActivityResponsable at construction.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankLogoUrlQueryResult;

final class BankLogoQuerySubscriber extends RpcSubscriber<BankLogoUrlQueryResult>
{
    final FundTransferInActivity activity;

    BankLogoQuerySubscriber( final FundTransferInActivity fundTransferInActivity,
                             final ActivityResponsable activityResponsable )
    {
        // The ActivityResponsable goes to RpcSubscriber. The activity is kept separately so
        // onSuccess can call showBankLogo.
        super( activityResponsable );
        activity = fundTransferInActivity;
        if( Boolean.FALSE )
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onSuccess( final BankLogoUrlQueryResult rpcResult )
    {
        final BankLogoUrlQueryResult result = rpcResult;
        activity.showBankLogo( result );
    }
}
