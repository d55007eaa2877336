/*
 * Builds and sends the SMS code validation request for a transfer-out, taking mobile and tairKey
 * from the fragment and the typed code from the first call argument.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundValidSMSReq;

final class SmsValidateRpcRunnable implements RpcRunnable {
    final FundTransferOutSmsCheckFragment fragment;

    SmsValidateRpcRunnable(FundTransferOutSmsCheckFragment fundTransferOutSmsCheckFragment) {
        this.fragment = fundTransferOutSmsCheckFragment;
    }

    public final Object execute(Object[] objArr) {
        FundValidSMSReq fundValidSMSReq = new FundValidSMSReq();
        fundValidSMSReq.mobile = this.fragment.mobile;
        fundValidSMSReq.tairKey = this.fragment.tairKey;
        fundValidSMSReq.validCode = (String) objArr[0];
        // fillType is AUTO_FILL only when the fragment's retryCount is exactly 1; for example, a
        // count of 0 or 2 gives MANUAL_FILL.
        if (this.fragment.retryCount.intValue() == 1) {
            fundValidSMSReq.fillType = "AUTO_FILL";
        } else {
            fundValidSMSReq.fillType = "MANUAL_FILL";
        }
        return this.fragment.transferOutBiz.validateSms(fundValidSMSReq);
    }
}
