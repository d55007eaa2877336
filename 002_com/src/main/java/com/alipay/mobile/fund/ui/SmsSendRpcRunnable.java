/*
 * Builds the request that sends an SMS check code for a transfer-out, copying mobile and tairKey
 * from the fragment, and performs it through the fragment's transferOutBiz.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundTransferOutSMSSendReq;

final class SmsSendRpcRunnable implements RpcRunnable {
    final FundTransferOutSmsCheckFragment fragment;

    SmsSendRpcRunnable(FundTransferOutSmsCheckFragment fundTransferOutSmsCheckFragment) {
        this.fragment = fundTransferOutSmsCheckFragment;
    }

    /**
     * The call arguments are ignored, and the sendSms result is returned as is for the subscriber.
     */
    public final Object execute(Object[] objArr) {
        FundTransferOutSMSSendReq fundTransferOutSMSSendReq = new FundTransferOutSMSSendReq();
        fundTransferOutSMSSendReq.mobile = this.fragment.mobile;
        fundTransferOutSMSSendReq.tairKey = this.fragment.tairKey;
        return this.fragment.transferOutBiz.sendSms(fundTransferOutSMSSendReq);
    }
}
