/*
 * Performs the bill-detail RPC: execute gets a FundBillDetailManager proxy, fills a
 * FundQueryBillDetailReq from positional params and returns the server result unchanged.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobilewealth.biz.service.gw.api.mfund.FundBillDetailManager;
import com.alipay.mobilewealth.biz.service.gw.request.mfund.FundQueryBillDetailReq;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundQueryBillDetailResult;

final class BillDetailRunnable implements RpcRunnable<FundQueryBillDetailResult> {
	BillDetailRunnable() {
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	public final FundQueryBillDetailResult execute(Object[] params) {
		FundBillDetailManager rpcProxy = RpcUtil.getRpcProxy(FundBillDetailManager.class);
		FundQueryBillDetailReq fundQueryBillDetailReq = new FundQueryBillDetailReq();
		// params must hold at least three Strings in the order bill number, filter condition, sub
		// trans code; fewer elements throw ArrayIndexOutOfBoundsException and non-String values
		// throw ClassCastException.
		fundQueryBillDetailReq.billNo = (String) params[0];
		fundQueryBillDetailReq.filterCodition = (String) params[1];
		fundQueryBillDetailReq.subTransCode = (String) params[2];
		return rpcProxy.queryFundBillDetail(fundQueryBillDetailReq);
	}
}
