/*
 * Fetches the list of automatic transfer-out rules through the FundAutoTransferOutManager RPC
 * proxy. The call takes no arguments, so the params given to execute are ignored.
 */
package com.alipay.mobile.fund.manager.rpc.transferout;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferOutManager;

public class FundAutoTransferOutRuleListQueryRpcRunnable implements RpcRunnable {

		@Override
		public Object execute(Object[] params) {
			FundAutoTransferOutManager rpcService = MicroServiceUtil.getRpcProxy(FundAutoTransferOutManager.class);
			return rpcService.autoTransferOutRulesQuery();
		}

}
