/*
 * Queries the outcome of one automatic transfer-in rule. The rule id is fixed when the object is
 * built. Each execute call gets the FundAutoTransferInManager proxy and sends a request that
 * carries only that id.
 */
package com.alipay.mobile.fund.manager.rpc.transferin;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInOperateRuleReq;

public class FundAutoTransferInQueryResultRpcRunnable implements RpcRunnable {

    private String ruleId;

    public FundAutoTransferInQueryResultRpcRunnable(String ruleId) {
        this.ruleId = ruleId;
    }

    @Override
    public Object execute(Object[] params) {
        FundAutoTransferInManager rpcService = MicroServiceUtil
                .getRpcProxy(FundAutoTransferInManager.class);
        FundAutoTransferInOperateRuleReq req = new FundAutoTransferInOperateRuleReq();
        req.ruleId = ruleId;
        return rpcService.autoTransferInQuery(req);
    }

}
