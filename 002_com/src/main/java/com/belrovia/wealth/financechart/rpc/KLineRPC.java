/*
 * Builds quotation requests for K-line candles and indicators and hands each one to RpcRunner with
 * a runnable that makes the proxy call. An anonymous RpcSubscriber relays the outcome to a
 * ChartRPCSubscriber. The short requestKLineData overload derives an adjustment code from market
 * and index, then delegates to the full overload. The full overload fills a
 * CandlestickWithIndicatorRequestPB and repacks the response into a KLineRPCResult.
 * getIndicatorRehabType turns RehabType codes into the NONE, FORWARD and BACKWARD strings.
 */
package com.belrovia.wealth.financechart.rpc;

import android.text.TextUtils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.CandlestickWithIndicatorRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.IndicatorRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.CandlestickWithIndicatorResultPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.IndicatorResultPB;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.financechart.QuotationTypeUtil;

import java.util.ArrayList;

/**
 * 请求K线数据接口
 */
public class KLineRPC {
	private static final String TAG                  = KLineRPC.class.getSimpleName();
	/**
	 * Indicator adjustment strings returned by getIndicatorRehabType; NONE is also its fallback.
	 */
	public static final  String INDICATOR_REHAB_NO   = "NONE";
	//前复权
	public static final  String INDICATOR_REHAB_BEFORE = "FORWARD";
	//后复权
	public static final  String INDICATOR_REHAB_AFTER = "BACKWARD";

	/**
	 * Maps a code by comparing it with the RehabType values: "B" gives FORWARD and "A" gives
	 * BACKWARD, while null, empty, "N" or any unknown code gives NONE, so the result is never
	 * null.
	 */
	public static String getIndicatorRehabType(String type){
		String result = "NONE";
		if(TextUtils.isEmpty(type)){
			result = INDICATOR_REHAB_NO;
		}else{
			if(TextUtils.equals(RehabType.BEFORE.getValue(), type)){
				//before
				result = INDICATOR_REHAB_BEFORE;
			}else if(TextUtils.equals(RehabType.AFTER.getValue(), type)){
				//after
				result = INDICATOR_REHAB_AFTER;
			}else {
				result = INDICATOR_REHAB_NO;
			}
		}
		return result;
	}

	/**
	 * 查询kline和指标总和
	 * @param requestPB
	 * @param subscriber
	 */
	public void listCandlesticksWithIndicator(final CandlestickWithIndicatorRequestPB requestPB, final ChartRPCSubscriber subscriber){
		LoggerFactory.getTraceLogger().info(TAG, "listCandlesticksWithIndicator");
		// A null request or subscriber returns silently, so the caller gets no callback at all.
		if(requestPB == null || subscriber == null){
			return;
		}
		// onException and onFail call the RpcSubscriber base first and then forward the raw
		// exception or response; onSuccess forwards the response without calling the base.
		RpcSubscriber<CandlestickWithIndicatorResultPB> rpcSubscriber = new RpcSubscriber<CandlestickWithIndicatorResultPB>() {
			@Override
			protected void onException(Exception exception, RpcTask rpcTask) {
				super.onException(exception, rpcTask);
				if(subscriber != null){
					subscriber.onException(exception);
				}
			}

			@Override
			protected void onFail(CandlestickWithIndicatorResultPB result) {
				super.onFail(result);
				if(subscriber != null){
					subscriber.onFail(result);
				}
			}

			@Override
			protected void onSuccess(CandlestickWithIndicatorResultPB result) {
				if(subscriber != null){
					subscriber.onSuccess(result);
				}
			}
		};
		// Shows network errors and warnings, suppresses the empty-flow tip and uses
		// LoadingMode.UNAWARE; every request in this file uses these same four settings.
		RpcRunConfig config = new RpcRunConfig();
		config.showNetError = true;
		config.showWarn = true;
		config.showFlowTipOnEmpty = false;
		config.loadingMode = LoadingMode.UNAWARE;
		// The request is passed last to run, and ListCandlesticksWithIndicatorRunnable reads it
		// back as its first argument.
		RpcRunner.run(config, new ListCandlesticksWithIndicatorRunnable(), rpcSubscriber, requestPB);
	}

    /**
     * 指标查询
     *
     * @param requestPB
	 * @param subscriber
     */
    public void requestIndicator(final IndicatorRequestPB requestPB, final ChartRPCSubscriber subscriber) {
		LoggerFactory.getTraceLogger().info(TAG, "requestIndicator");
	    if(requestPB == null || subscriber == null){
		    return;
	    }
	    RpcSubscriber<IndicatorResultPB> rpcSubscriber = new RpcSubscriber<IndicatorResultPB>() {
			@Override
			protected void onException(Exception exception, RpcTask rpcTask) {
				super.onException(exception, rpcTask);
				if(subscriber != null){
					subscriber.onException(exception);
				}
			}

			@Override
			protected void onFail(IndicatorResultPB result) {
				super.onFail(result);
				if(subscriber != null){
					subscriber.onFail(result);
				}
			}

			@Override
			protected void onSuccess(IndicatorResultPB result) {
				if(subscriber != null){
					subscriber.onSuccess(result);
				}
			}
		};
	    RpcRunConfig config = new RpcRunConfig();
	    config.showNetError = true;
	    config.showWarn = true;
	    config.showFlowTipOnEmpty = false;
	    config.loadingMode = LoadingMode.UNAWARE;
	    RpcRunner.run(config, new IndicatorRunnable(), rpcSubscriber, requestPB);
    }

    /**
     * 请求kline数据
     * @param stockId
     * @param limit
     * @param endDate
     * @param klineType
     * @param subscriber
     */
	public void requestKLineData(final String stockId, final int limit, final String endDate, final String klineType, final String rehabType, final ChartRPCSubscriber subscriber){
		// Unlike the other two request methods, this one has no early return, so a null subscriber
		// still sends the RPC and the callbacks' null checks drop the outcome.
		LoggerFactory.getTraceLogger().info(TAG, "[requestKLineData] stock-id: " + stockId + ", limit: " + limit + ", end-date: " + endDate

			+ ", klineType: " + klineType + ", rehabType: " + rehabType);

		RpcSubscriber<CandlestickWithIndicatorResultPB> rpcSubscriber = new RpcSubscriber<CandlestickWithIndicatorResultPB>() {
			@Override
			protected void onException(Exception exception, RpcTask rpcTask) {
				super.onException(exception, rpcTask);
				if(subscriber != null){
					subscriber.onException(exception);
				}
			}

			// A non-null failure response is wrapped like a success, but it keeps the response's
			// own list and leaves rehabType null; a null response is forwarded as null.
			@Override
			protected void onFail(CandlestickWithIndicatorResultPB result) {
				super.onFail(result);
				if(subscriber != null){
					if(result != null){
						KLineRPCResult kLineRPCResult = new KLineRPCResult();
						kLineRPCResult.id = stockId;
						kLineRPCResult.dataList = result.stockCandlestickList;
						kLineRPCResult.type = result.showType;
						subscriber.onFail(kLineRPCResult);
					}else {
						subscriber.onFail(result);
					}
				}
			}

			// A non-null response becomes a KLineRPCResult with the requested stock id, showType
			// as type and adjustType as rehabType; a null response reaches the subscriber as null.
			@Override
			protected void onSuccess(CandlestickWithIndicatorResultPB result) {
				if(subscriber != null){
					if(result != null){
						KLineRPCResult kLineRPCResult = new KLineRPCResult();
						kLineRPCResult.id = stockId;
						kLineRPCResult.dataList = new ArrayList<>(result.stockCandlestickList);//复制一份列表，不直接持有返回结果中的列表
						kLineRPCResult.type = result.showType;
						kLineRPCResult.rehabType = result.adjustType;
						subscriber.onSuccess(kLineRPCResult);
					}else {
						subscriber.onSuccess(result);
					}
				}
			}
		};
		CandlestickWithIndicatorRequestPB requestPB = new CandlestickWithIndicatorRequestPB();
		requestPB.symbol = stockId;
		requestPB.limit = limit;
		requestPB.period = klineType;
		requestPB.endDate = endDate;
		requestPB.requestType = 1;
		// adjustType receives the code as given, for example "B" or null from the short overload,
		// not a string from getIndicatorRehabType.
		requestPB.adjustType = rehabType;

		RpcRunConfig config = new RpcRunConfig();
		config.showNetError = true;
		config.showWarn = true;
		config.showFlowTipOnEmpty = false;
		config.loadingMode = LoadingMode.UNAWARE;
		RpcRunner.run(config, new ListCandlesticksWithIndicatorRunnable(), rpcSubscriber, requestPB);
	}

	/**
	 * 根据股票代码，和请求条数，请求kline，指标等数据
	 *
	 * @param stockId      股票编号
	 * @param limit        请求条数
	 * @param indexId      大盘indexCode
	 * @param marketType   市场类型
	 * @param endDate      结束日期
	 * @param klineType    请求的kline类型
	 * @param subscriber
	 */
	public void requestKLineData(String stockId, int limit, String indexId, String marketType, String endDate, String klineType, final ChartRPCSubscriber subscriber) {
		LoggerFactory.getTraceLogger().info(TAG, "requestKLineData");
		// Adjustment is requested only for an HS market whose indexId is not an index, and then
		// "B" is sent; for any other market, or when indexId is an index, rehabType stays null.
		String rehabType = null;
		if(QuotationTypeUtil.isHS(marketType) && !QuotationTypeUtil.isIndex(indexId)){
			rehabType = "B";
		}
		requestKLineData(stockId, limit, endDate, klineType, rehabType, subscriber);
	}

	/**
	 * 复权类型, sent as the rehab type of a K-line request: "B" (前复权) is what an HS stock asks
	 * for by default.
	 */
	public enum RehabType {
		/**
		 * BEFORE and AFTER are matched in getIndicatorRehabType; NO has no branch there and
		 * reaches NONE through the else.
		 */
		NO("N"),
		BEFORE("B"),
		AFTER("A");

		private final String value;

		RehabType(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}
	}
}
