/*
 * Fetches K-line indicator data: RpcRunner calls execute with the IndicatorRequestPB that
 * KLineRPC.requestIndicator passed, and the request goes through a QuotationManager proxy to
 * listKlineIndicator.
 */
package com.belrovia.wealth.financechart.rpc;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.api.QuotationManager;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.IndicatorRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IndicatorResultPB;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

/**
 * 请求指标
 */
class IndicatorRunnable implements RpcRunnable<IndicatorResultPB> {

	@Override
	public IndicatorResultPB execute(Object... objects) {
		// objects[0] must be an IndicatorRequestPB, or the cast fails.
		IndicatorRequestPB requestPB = (IndicatorRequestPB) objects[0];
		QuotationManager providerAPI = RpcUtil.getRpcProxy(QuotationManager.class);
		return providerAPI.listKlineIndicator(requestPB);
	}
}
