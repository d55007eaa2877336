/*
 * Fetches the list of auto-transfer-out rules through the gateway. The call takes no request
 * object, so execute ignores its arguments and the instance holds no state.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;

public class FundAutoTransferOutRuleListQueryRpcRunnable implements RpcRunnable<FundAutoTransferOutApplyResult>{
	
	public FundAutoTransferOutRuleListQueryRpcRunnable() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	@Override
	    public FundAutoTransferOutApplyResult execute(Object... args){
	        // The result is typed as the apply result, the same type the edit-apply call returns.
	        FundAutoTransferOutManager manager = (FundAutoTransferOutManager) MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
	        return manager.autoTransferOutRulesQuery();
	    }
}
