/*
 * Receives the SMS send RPC result and hands it to the SMS check fragment after the base
 * subscriber's own success handling.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundSendSMSResult;

final class SmsSendSubscriber extends RpcSubscriber {
    final FundTransferOutSmsCheckFragment fragment;

    SmsSendSubscriber(FundTransferOutSmsCheckFragment fundTransferOutSmsCheckFragment, ActivityResponsable activityResponsable) {
        super(activityResponsable);
        this.fragment = fundTransferOutSmsCheckFragment;
    }

    @Override
    protected final void onSuccess(Object obj) {
        FundSendSMSResult fundSendSMSResult = (FundSendSMSResult) obj;
        // The base handler runs first, so the fragment sees the result only after it; failures are
        // left to the base class, since onFail is not overridden.
        super.onSuccess(fundSendSMSResult);
        this.fragment.onSendSmsResult(fundSendSMSResult);
    }
}
