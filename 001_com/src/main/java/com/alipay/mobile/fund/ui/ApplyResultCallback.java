/*
 * Casts an RPC result to FundAutoTransferOutApplyResult and hands it to the setting activity's
 * showApplyResult.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.manager.rpc.RpcCallback;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;

//查询结果处理
final class ApplyResultCallback extends RpcCallback {
	private final FundAutoTransferOutSettingActivity activity;
	
	ApplyResultCallback(FundAutoTransferOutSettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public final void onResult(MicroApplication microApp, Object result) {
        // Any other result type makes this cast throw ClassCastException, and a null result passes
        // through as null.
        FundAutoTransferOutApplyResult applyResult = (FundAutoTransferOutApplyResult) result;
        activity.showApplyResult(applyResult);
    }
}
