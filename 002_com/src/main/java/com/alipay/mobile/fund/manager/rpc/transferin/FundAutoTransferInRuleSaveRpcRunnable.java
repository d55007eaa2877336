/*
 * Saves an automatic transfer-in rule by sending a prepared FundAutoTransferInUpdateReq through
 * the RPC proxy.
 */
package com.alipay.mobile.fund.manager.rpc.transferin;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundAutoTransferInManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundAutoTransferInUpdateReq;

public class FundAutoTransferInRuleSaveRpcRunnable implements RpcRunnable {

	@Override
	public Object execute(Object[] params) {
		FundAutoTransferInManager rpcService = MicroServiceUtil.getRpcProxy(FundAutoTransferInManager.class);
		// Index 0 must hold the request. A null or empty array throws, and any other type fails
		// the cast.
		return rpcService.autoTransferInUpdate((FundAutoTransferInUpdateReq)params[0]);
	}

}
