/*
 * Runs one bank-logo URL query for the institution id captured at construction. execute builds the
 * request, gets an RPC proxy through the transfer-in activity's service lookup, and returns the
 * raw query result to whatever runs this runnable.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobilewealth.biz.service.gw.api.bank.BankLogoUrlManager;
import com.alipay.mobilewealth.biz.service.gw.request.bank.BankLogoUrlQueryReq;

final  class BankLogoUrlRpcRunnable implements RpcRunnable {
	
	final FundTransferInActivity activity;
	
	final String instId;
	
	BankLogoUrlRpcRunnable(FundTransferInActivity activity, String instId) {
		this.activity = activity;
		this.instId = instId;
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public Object execute(Object[] paramArrayOfObject) {
		BankLogoUrlQueryReq req = new BankLogoUrlQueryReq();
		req.instId = instId;
		// The activity must still be able to resolve RpcService when execute runs; the arguments
		// passed to execute are not used.
		BankLogoUrlManager manager = ((RpcService) activity.findServiceByInterface(RpcService.class.getName())).getRpcProxy(BankLogoUrlManager.class);
		return manager.queryBankLogoUrl(req);
	}
}
