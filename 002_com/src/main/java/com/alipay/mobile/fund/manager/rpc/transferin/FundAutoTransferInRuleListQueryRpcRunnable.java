/*
 * Fetches the list of automatic transfer-in rules through the FundAutoTransferInManager RPC proxy.
 * The call takes no arguments, so the params given to execute are ignored.
 */
package com.alipay.mobile.fund.manager.rpc.transferin;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;

public class FundAutoTransferInRuleListQueryRpcRunnable implements RpcRunnable {

	@Override
	public Object execute(Object[] params) {
		FundAutoTransferInManager rpcService = MicroServiceUtil.getRpcProxy(FundAutoTransferInManager.class);
		return rpcService.autoTransferInRulesQuery();
	}

}
