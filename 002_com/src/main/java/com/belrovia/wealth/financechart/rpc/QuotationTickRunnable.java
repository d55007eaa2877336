/*
 * Executes the tick-detail query for MingxiRPC: it casts the first argument to
 * QuotationTickV50RequestPB and calls queryQuotationTick on a SecuIndividualInformationV50Manager
 * proxy that it gets from RpcUtil on each execution.
 */
package com.belrovia.wealth.financechart.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.stockv50.SecuIndividualInformationV50Manager;
import com.alipay.secuprod.biz.service.gw.stockv50.request.QuotationTickV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.QuotationTickV50ResultPB;

class QuotationTickRunnable implements RpcRunnable<QuotationTickV50ResultPB> {

	@Override
	public QuotationTickV50ResultPB execute(Object... objects) {
		// Anything other than a QuotationTickV50RequestPB passed first fails the cast.
		QuotationTickV50RequestPB requestPB = (QuotationTickV50RequestPB) objects[0];
		SecuIndividualInformationV50Manager porviderAPI = RpcUtil.getRpcProxy(SecuIndividualInformationV50Manager.class);
		return porviderAPI.queryQuotationTick(requestPB);
	}
}
