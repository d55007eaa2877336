/*
 * Callback for the auto-transfer-out rule query. onResult casts the result to
 * FundAutoTransferOutQueryRuleResult and passes it, with the MicroApplication, to the result
 * activity's showTransferOutResult. There is no null check, and a result of another type throws
 * ClassCastException.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutQueryRuleResult;

final class OutRuleQueryCallback extends RpcCallback {
    final FundAutoTransferResultActivity activity;

    OutRuleQueryCallback(FundAutoTransferResultActivity fundAutoTransferResultActivity) {
        this.activity = fundAutoTransferResultActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onResult(MicroApplication microApplication, Object obj) {
        FundAutoTransferOutQueryRuleResult fundAutoTransferOutQueryRuleResult = (FundAutoTransferOutQueryRuleResult) obj;
        this.activity.showTransferOutResult(microApplication, fundAutoTransferOutQueryRuleResult);
    }
}
