/*
 * Performs the candlestick-with-indicator call for KLineRPC: RpcRunner calls execute with the
 * request passed to run, and that request is forwarded through a QuotationManager proxy to
 * listCandlesticksWithIndicator.
 */
package com.belrovia.wealth.financechart.rpc;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.api.QuotationManager;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.CandlestickWithIndicatorRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.CandlestickWithIndicatorResultPB;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

/**
 * 请求kline及指标数据
 */
class ListCandlesticksWithIndicatorRunnable implements RpcRunnable<CandlestickWithIndicatorResultPB> {
	@Override
	public CandlestickWithIndicatorResultPB execute(Object... objects) {
		// listCandlesticksWithIndicator and requestKLineData both pass a
		// CandlestickWithIndicatorRequestPB here; any other type fails the cast.
		CandlestickWithIndicatorRequestPB requestPB = (CandlestickWithIndicatorRequestPB) objects[0];
		QuotationManager providerAPI = RpcUtil.getRpcProxy(QuotationManager.class);
		return providerAPI.listCandlesticksWithIndicator(requestPB);
	}
}
