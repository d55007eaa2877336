/*
 * Routes the SMS validation RPC outcome to the fragment's onTransferOutResult for both success and
 * failure, so the fragment alone decides what to show.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundTransferOutResult;

final class SmsValidateSubscriber extends RpcSubscriber {
    final FundTransferOutSmsCheckFragment fragment;

    SmsValidateSubscriber(FundTransferOutSmsCheckFragment fundTransferOutSmsCheckFragment, ActivityResponsable activityResponsable) {
        super(activityResponsable);
        this.fragment = fundTransferOutSmsCheckFragment;
    }

    @Override
    protected final void onFail(Object obj) {
        this.fragment.onTransferOutResult((FundTransferOutResult) obj);
    }

    @Override
    protected final void onSuccess(Object obj) {
        this.fragment.onTransferOutResult((FundTransferOutResult) obj);
    }
}
