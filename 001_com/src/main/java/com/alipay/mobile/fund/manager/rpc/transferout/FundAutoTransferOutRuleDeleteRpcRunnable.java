/*
 * Asks the gateway to delete an auto-transfer-out rule. Every request value comes from the execute
 * arguments rather than from fields, so one instance can be reused for different rules.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferDeleteRuleReq;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

public class FundAutoTransferOutRuleDeleteRpcRunnable implements RpcRunnable<CommonResult> {
	
	public FundAutoTransferOutRuleDeleteRpcRunnable() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}
	
	@Override
	    public CommonResult execute(Object... args){
		
			// Expects ruleId, token, uuid and apiService.
			if(args == null || args.length < 4) {
				return null;
			}
	        FundAutoTransferOutManager manager = (FundAutoTransferOutManager) MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
	        FundAutoTransferDeleteRuleReq req = new FundAutoTransferDeleteRuleReq();
	        req.ruleId = (String)args[0];
	        req.token = (String)args[1];
	        req.uuid = (String)args[2];
	        req.apiService = (String)args[3];
	        
	        return manager.autoTransferOutDeleteRule(req);
	 }
}
