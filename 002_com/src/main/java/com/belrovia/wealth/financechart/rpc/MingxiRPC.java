/*
 * Requests tick detail for one stock: it builds a QuotationTickV50RequestPB, RpcRunner runs it
 * through QuotationTickRunnable, and each outcome is relayed to the given ChartRPCSubscriber.
 */
package com.belrovia.wealth.financechart.rpc;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.secuprod.biz.service.gw.stockv50.request.QuotationTickV50RequestPB;
import com.alipay.secuprod.biz.service.gw.stockv50.result.QuotationTickV50ResultPB;

/**
 * 明细数据请求
 */
public class MingxiRPC {
	/**
	 * 请求明细数据
	 *
	 * @param stockId
	 * @param mingxiListener RPC请求监听
	 */
	public void requestMingxiData(String stockId, final ChartRPCSubscriber mingxiListener) {
		// A null listener does not stop the request; the callbacks simply skip forwarding.
		// Failures and exceptions call the RpcSubscriber base first, and success does not.
		RpcSubscriber<QuotationTickV50ResultPB> rpcSubscriber = new RpcSubscriber<QuotationTickV50ResultPB>() {
			@Override
			protected void onException(Exception exception, RpcTask rpcTask) {
				super.onException(exception, rpcTask);
				if (mingxiListener != null) {
					mingxiListener.onException(exception);
				}
			}

			@Override
			protected void onFail(QuotationTickV50ResultPB result) {
				super.onFail(result);
				if (mingxiListener != null) {
					mingxiListener.onFail(result);
				}
			}

			@Override
			protected void onSuccess(QuotationTickV50ResultPB result) {
				if (mingxiListener != null) {
					mingxiListener.onSuccess(result);
				}
			}
		};

		QuotationTickV50RequestPB requestPB = new QuotationTickV50RequestPB();
		// stockId is passed on unchecked, including null.
		requestPB.stockId = stockId;
		// The row limit is sent as the string "10" and is fixed for every call.
		requestPB.limitNum = "10";

		// Uses the same run settings as the KLineRPC requests.
		RpcRunConfig config = new RpcRunConfig();
		config.showNetError = true;
		config.showWarn = true;
		config.showFlowTipOnEmpty = false;
		config.loadingMode = LoadingMode.UNAWARE;
		RpcRunner.run(config, new QuotationTickRunnable(), rpcSubscriber, requestPB);
	}
}
