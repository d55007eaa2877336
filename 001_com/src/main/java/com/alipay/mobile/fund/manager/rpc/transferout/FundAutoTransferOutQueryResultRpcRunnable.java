/*
 * Runs the gateway query for a single auto-transfer-out rule, identified by a rule id given at
 * construction. execute ignores its arguments, puts the stored id into an operate-rule request and
 * returns the service's query result.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutOperateRuleReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundAutoTransferOutQueryRuleResult;

public class FundAutoTransferOutQueryResultRpcRunnable  implements RpcRunnable<FundAutoTransferOutQueryRuleResult>{
	
	 private String ruleId;
	 
	 public FundAutoTransferOutQueryResultRpcRunnable(String ruleId) {
		this.ruleId = ruleId;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * A null ruleId is passed through unchanged. The request type is the same one the edit-apply
	 * call sends.
	 */
	@Override
	    public FundAutoTransferOutQueryRuleResult execute( Object... args){
	        FundAutoTransferOutManager manager = (FundAutoTransferOutManager) MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
	        FundAutoTransferOutOperateRuleReq request = new FundAutoTransferOutOperateRuleReq();
	        request.ruleId = ruleId;
	        return manager.autoTransferOutQuery(request);
	    }
}
