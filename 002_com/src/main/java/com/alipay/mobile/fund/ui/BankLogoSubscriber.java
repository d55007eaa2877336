/*
 * RPC subscriber for the bank logo URL query. On success it casts the response to
 * BankLogoUrlQueryResult, lets the base RpcSubscriber handle it first, and then passes it to the
 * activity's showBankLogo.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankLogoUrlQueryResult;

final class BankLogoSubscriber extends RpcSubscriber {

    final FundTransferInActivity activity;

    BankLogoSubscriber(FundTransferInActivity activity, ActivityResponsable responsable) {
        super(responsable);
        this.activity = activity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * call when callback success
     */
    @Override
    protected final void onSuccess(Object parameter) {
        // The cast throws ClassCastException if the RPC returns any other type.
        BankLogoUrlQueryResult aResult = (BankLogoUrlQueryResult) parameter;
        super.onSuccess(aResult);
        activity.showBankLogo(aResult);
    }
}
