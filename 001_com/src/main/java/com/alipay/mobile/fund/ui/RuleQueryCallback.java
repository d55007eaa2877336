/*
 * Casts a rule-query RPC result to FundAutoTransferOutQueryRuleResult and passes it, with the
 * micro application, to the result activity's showTransferOutResult.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutQueryRuleResult;

//查询结果处理
final class RuleQueryCallback extends RpcCallback {

	private final FundAutoTransferResultActivity activity;
	RuleQueryCallback(FundAutoTransferResultActivity activity) {
		this.activity = activity;
	}

    @Override
    public final void onResult(MicroApplication microApp, Object result) {
        // Any other result type makes this cast throw ClassCastException.
        FundAutoTransferOutQueryRuleResult res = (FundAutoTransferOutQueryRuleResult) result;
        activity.showTransferOutResult(microApp, res);
    }
}
