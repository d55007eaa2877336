/*
 * Casts a transfer-in rule query result to FundAutoTransferInQueryRuleResult and passes it, with
 * the micro application, to the result activity's showTransferInResult.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferInQueryRuleResult;

//查询结果处理
final class TransferInRuleQueryCallback extends RpcCallback {

	private final FundAutoTransferResultActivity activity;
	TransferInRuleQueryCallback(FundAutoTransferResultActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onResult(MicroApplication microApp, Object result) {
        FundAutoTransferInQueryRuleResult res = (FundAutoTransferInQueryRuleResult) result;
        activity.showTransferInResult(microApp, res);
    }
}
