/*
 * Requests an update application for an existing auto-transfer-out rule through the gateway, with
 * the rule id read from the first execute argument. The instance holds no state, so it can be
 * reused.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutOperateRuleReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutApplyResult;

public class FundAutoTransferOutRuleEditApplyRpcRunnable implements RpcRunnable<FundAutoTransferOutApplyResult>{
	
	public FundAutoTransferOutRuleEditApplyRpcRunnable() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	@Override
	    public FundAutoTransferOutApplyResult execute(Object... args){
	        String ruleId = null;
	        
	        // With no arguments the request still goes out, carrying a null ruleId. Only args[0]
	        // is read, and it must be a String or the cast throws.
	        if(args != null && args.length > 0){
	            ruleId = (String) args[0];
	        }
	        
	        FundAutoTransferOutManager fundAutoTransferOutManager = (FundAutoTransferOutManager) MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
	        FundAutoTransferOutOperateRuleReq request = new FundAutoTransferOutOperateRuleReq();
	        request.ruleId = ruleId;
	        return fundAutoTransferOutManager.autoTransferOutApplyUpdate(request);
	    }
}
