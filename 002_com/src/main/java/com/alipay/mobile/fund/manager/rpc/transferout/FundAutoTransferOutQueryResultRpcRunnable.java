/*
 * Queries the outcome of one automatic transfer-out rule. The rule id is stored at construction.
 * Each execute call sends it in a FundAutoTransferOutOperateRuleReq through the
 * FundAutoTransferOutManager proxy.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferOutOperateRuleReq;

public class FundAutoTransferOutQueryResultRpcRunnable implements RpcRunnable {

	 private String ruleId;
    
    public FundAutoTransferOutQueryResultRpcRunnable(String ruleId) {
        this.ruleId = ruleId;
    }

	@Override
	public Object execute(Object[] params) {
		FundAutoTransferOutManager rpcService = MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
		FundAutoTransferOutOperateRuleReq req = new FundAutoTransferOutOperateRuleReq();
		req.ruleId=ruleId;
		return rpcService.autoTransferOutQuery(req);
	}

}
