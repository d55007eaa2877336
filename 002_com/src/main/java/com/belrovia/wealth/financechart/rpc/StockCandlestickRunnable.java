/*
 * Runs queryLastListByEndDateAndLimit on a SecuIndividualInformationV50Manager proxy, with the
 * first argument cast to StockCandlestickV50RequestPB and the proxy obtained from RpcUtil on each
 * execution.
 */
package com.belrovia.wealth.financechart.rpc;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.stockv50.SecuIndividualInformationV50Manager;
import com.alipay.secuprod.biz.service.gw.stockv50.request.StockCandlestickV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.StockCandlestickV50ResultPB;

class StockCandlestickRunnable implements RpcRunnable<StockCandlestickV50ResultPB> {

	/**
	 * Because the constructor is private, only code inside this class can create an instance.
	 */
	private StockCandlestickRunnable() {}

	@Override
	public StockCandlestickV50ResultPB execute(Object... objects) {
		StockCandlestickV50RequestPB requestPB = (StockCandlestickV50RequestPB) objects[0];
		SecuIndividualInformationV50Manager porviderAPI = RpcUtil.getRpcProxy(SecuIndividualInformationV50Manager.class);
		return porviderAPI.queryLastListByEndDateAndLimit(requestPB);
	}
}
