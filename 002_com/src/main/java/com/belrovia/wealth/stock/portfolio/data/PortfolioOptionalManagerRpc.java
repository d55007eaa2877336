/*
 * Sends batches of optional-list operations for stocks or funds through one manage RPC and turns
 * the returned JSON rows into PortfolioDataInfo objects for a single registered listener. The
 * public entry points turn the caller's lists into ProdOptionalOperationInfo items.
 * excutePortfolioOptionalManagerRpc then fills the request and picks a subscriber by data type:
 * resultFund for FUND, result for everything else. Both subscribers refill the shared
 * mDefaultStockList and pass that same list instance to the listener, so its contents are
 * rewritten on each later success. A listener must be set before a call to receive callbacks, and
 * clearing it silences later responses.
 */
package com.belrovia.wealth.stock.portfolio.data;

import android.text.TextUtils;

import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.secuprod.biz.service.gw.asset.model.v2.ProdOptionalOperationInfo;
import com.alipay.secuprod.biz.service.gw.asset.model.v2.ProdOptionalRawDataVO;
import com.alipay.secuprod.biz.service.gw.asset.request.v2.ProdOptionalDataManageRequest;
import com.alipay.secuprod.biz.service.gw.asset.result.v2.ProdOptionalDataResult;
import com.belrovia.wealth.qengine.core.utils.QEngineConstants;
import com.belrovia.wealth.stock.portfolio.util.PortfolioLogger;
import com.belrovia.wealth.stock.portfolio.util.StockCacheHelper;
import com.belrovia.wealth.stockcommon.utils.QuotationTypeUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PortfolioOptionalManagerRpc {
    private static final String TAG = "PortfolioOptionalManagerRpc";
    /**
     * Shared result buffer of PortfolioDataInfo objects. Both subscribers clear and refill it on
     * success, and the same instance goes to the listener, so a caller that keeps it sees it
     * emptied and rebuilt on the next response.
     */
    ArrayList mDefaultStockList = new ArrayList();
    /**
     * Single listener, checked for null before every callback, so responses that arrive before it
     * is set or after it is cleared reach no one.
     */
    IPortfolioOptionalManagerRpc mListener;

    /**
     * Subscriber for FUND requests. It reads fund fields only and applies no market filter. Unlike
     * the stock subscriber, it writes no PORTFOLIO_EDITING_RPC_RESULT log.
     */
    private RpcSubscriber<ProdOptionalDataResult> resultFund = new RpcSubscriber<ProdOptionalDataResult>() {
        protected void onFail(ProdOptionalDataResult result) {
            super.onFail(result);
            // A null result, or any result code other than "201104", counts as a plain failure.
            // Only "201104" goes to the over-limited callback, which receives the server's
            // resultView text.
            if (result == null || !"201104".equals(result.resultCode)) {
                if (mListener != null) {
                    mListener.onPortfolioOptionalManagerRpcFail();
                }
                LoggerFactory.getTraceLogger().error(TAG, "OnFail");
                return;
            } else if (mListener != null) {
                mListener.onPortfolioOptionalManagerOverLimited(result.resultView);
                return;
            } else {
                return;
            }
        }

        protected void onSuccess(ProdOptionalDataResult result) {
            super.onSuccess(result);
            // This branch runs when the result is flagged successful or carries any code other
            // than "201104". Only an unsuccessful result with that code reaches the over-limited
            // path below.
            if (result.success || !"201104".equals(result.resultCode)) {
                if (result != null) {
                    // A null dataList skips both parsing and the success callback, so the listener
                    // hears nothing and mDefaultStockList keeps its previous rows.
                    if (result.dataList != null) {
                        PortfolioDataInfo portfolioDataInfo = null;
                        List<ProdOptionalRawDataVO> dataList = result.dataList;
                        JSONObject jsonObject = null;
                        // Cleared before the loop so the list holds only this response's rows, in
                        // server order.
                        mDefaultStockList.clear();
                        for (int i = 0; i < dataList.size(); i++) {
                            try {
                                // optString returns "" for absent keys, so a row with missing
                                // fields still yields an entry. Only jsonData that does not parse
                                // as a JSON object throws JSONException; that row is logged and
                                // skipped, and the loop moves on.
                                jsonObject = new JSONObject(dataList.get(i).jsonData);
                                portfolioDataInfo = new PortfolioDataInfo();
                                portfolioDataInfo.dayOfGrowth = jsonObject.optString("dayOfGrowth");
                                portfolioDataInfo.dayOfGrowthValue = jsonObject.optString("dayOfGrowthValue");
                                portfolioDataInfo.fundCode = jsonObject.optString("fundCode");
                                portfolioDataInfo.fundName = jsonObject.optString("fundName");
                                portfolioDataInfo.fundNameAbbr = jsonObject.optString("fundNameAbbr");
                                portfolioDataInfo.fundNameAbbr4 = jsonObject.optString("fundNameAbbr4");
                                portfolioDataInfo.fundType = jsonObject.optString("fundType");
                                portfolioDataInfo.holdingPosition = jsonObject.optString("holdingPosition");
                                portfolioDataInfo.icon = jsonObject.optString("icon");
                                portfolioDataInfo.market = jsonObject.optString("market");
                                portfolioDataInfo.netValue = jsonObject.optString("netValue");
                                portfolioDataInfo.netValueDate = jsonObject.optString("netValueDate");
                                portfolioDataInfo.priceChangeRatioState = jsonObject.optString("priceChangeRatioState");
                                portfolioDataInfo.productId = jsonObject.optString("productId");
                                portfolioDataInfo.profitSevenDays = jsonObject.optString("profitSevenDays");
                                portfolioDataInfo.profitTenThousand = jsonObject.optString("profitTenThousand");
                                portfolioDataInfo.restoredNetValue = jsonObject.optString("restoredNetValue");
                                portfolioDataInfo.saleStatus = jsonObject.optString("saleStatus");
                                portfolioDataInfo.suffix = jsonObject.optString("suffix");
                                portfolioDataInfo.suffixColor = jsonObject.optString("suffixColor");
                                portfolioDataInfo.totalNetValue = jsonObject.optString("totalNetValue");
                                mDefaultStockList.add(portfolioDataInfo);
                            } catch (JSONException e) {
                                LoggerFactory.getTraceLogger().print(TAG, e.toString());
                            }
                        }
                        // Called even when every row failed to parse, in which case the listener
                        // receives an empty list.
                        if (mListener != null) {
                            mListener.onPortfolioOptionalManagerRpcSuccess(mDefaultStockList);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            } else if (mListener != null) {
                mListener.onPortfolioOptionalManagerOverLimited(result.resultView);
                return;
            } else {
                return;
            }
        }
    };

    /**
     * Subscriber for every non-FUND type, which is STOCK by default. Besides parsing quote rows,
     * it caches and broadcasts hint data from externParams. It logs PORTFOLIO_EDITING_RPC_RESULT
     * as "1" after a parsed success and "0" on exception, failure or over-limit.
     */
    private RpcSubscriber<ProdOptionalDataResult> result = new RpcSubscriber<ProdOptionalDataResult>() {
        @Override
        protected void onException(Exception exception, RpcTask rpcTask) {
            // An exception only logs "0"; the listener receives neither a fail nor a success
            // callback from this path.
            super.onException(exception, rpcTask);
            PortfolioLogger.logRPCResult("PORTFOLIO_EDITING_RPC_RESULT", "0");
        }

        protected void onFail(ProdOptionalDataResult result) {
            super.onFail(result);
            PortfolioLogger.logRPCResult("PORTFOLIO_EDITING_RPC_RESULT", "0");
            // Same split as the fund subscriber: "201104" goes to the over-limited callback, and
            // anything else, including null, goes to the fail callback.
            if (result == null || !"201104".equals(result.resultCode)) {
                if (mListener != null) {
                    mListener.onPortfolioOptionalManagerRpcFail();
                }
                LoggerFactory.getTraceLogger().error(TAG, "OnFail");
                return;
            } else if (mListener != null) {
                mListener.onPortfolioOptionalManagerOverLimited(result.resultView);
                return;
            } else {
                return;
            }
        }

        protected void onSuccess(ProdOptionalDataResult result) {
            super.onSuccess(result);
            if (result.success || !"201104".equals(result.resultCode)) {
                if (result != null && result.externParams != null) {
                    // The hint is built only when all three keys are present; a partial set leaves
                    // the cached hint as it was.
                    if (result.externParams.containsKey("optionalStockListIsHint") && result.externParams.containsKey("optionalStockListHint") &&
                        result.externParams.containsKey("optionalStockListHintUrl")) {
                        final OptionalStockHint optionalStockHint = new OptionalStockHint();
                        optionalStockHint.isShowHint = (String) result.externParams.get("optionalStockListIsHint");
                        optionalStockHint.stockHintName = (String) result.externParams.get("optionalStockListHint");
                        optionalStockHint.stockHintUrl = (String) result.externParams.get("optionalStockListHintUrl");
                        
                        // Cached first, then posted on the event bus under post_optional_tip_info,
                        // so cache readers and event subscribers get the same object.
                        StockCacheHelper.setObject("cache_optional_tip_info", optionalStockHint);

                        EventBusManager.getInstance().post(optionalStockHint, "post_optional_tip_info");
                    }

                    // The price-notify URL is cached under its own key, whether or not the hint
                    // keys were present.
                    if (result.externParams != null && result.externParams.containsKey("optionalStockPriceNotifyUrl")) {
                        StockCacheHelper.setObject("cache_optional_stock_hint", result.externParams.get("optionalStockPriceNotifyUrl"));
                    }
                }

                // With a null dataList, neither the success log nor the listener call happens.
                if (result.dataList != null) {
                    PortfolioDataInfo portfolioDataInfo = null;
                    List<ProdOptionalRawDataVO> dataList = result.dataList;
                    JSONObject jsonObject = null;
                    mDefaultStockList.clear();
                    
                    for (int i = 0; i < dataList.size(); i++) {
                        try {
                            jsonObject = new JSONObject(dataList.get(i).jsonData);
                            // Rows whose market QuotationTypeUtil does not report as HS, HK or US
                            // are skipped without logging, so the list can be shorter than
                            // dataList. For example, three rows with one in another market give
                            // two entries.
                            if (QuotationTypeUtil.isHS(jsonObject.optString("market")) || QuotationTypeUtil.isHK(jsonObject.optString("market")) || QuotationTypeUtil.isUS(jsonObject.optString("market"))) {
                                portfolioDataInfo = new PortfolioDataInfo();
                                portfolioDataInfo.stockID = jsonObject.optString("stockId");
                                portfolioDataInfo.stockMarket = jsonObject.optString("market");
                                portfolioDataInfo.stockType = jsonObject.optString("type");
                                portfolioDataInfo.stockSymbol = jsonObject.optString("stockCode");
                                portfolioDataInfo.stockName = jsonObject.optString("stockName");
                                
                                portfolioDataInfo.stockPrice = jsonObject.optString("nowPrice");
                                // An empty string, which is also what a missing key gives, maps to
                                // 0.0f. Non-numeric text, e.g. "--" for a suspended stock, also
                                // gives 0.0f.
                                if (!"".equals(portfolioDataInfo.stockPrice)) {
                                    portfolioDataInfo.stockPriceNum = QEngineConstants.changeStringToFloat(portfolioDataInfo.stockPrice, 0.0f);
                                } else {
                                    portfolioDataInfo.stockPriceNum = 0.0f;
                                }

                                portfolioDataInfo.stockQChangeRate = jsonObject.optString("riseOrDeclineRangRate");
                                if (!"".equals(portfolioDataInfo.stockQChangeRate)) {
                                    // The percent sign is stripped before parsing, so "2.35%"
                                    // becomes 2.35f; text that still does not parse gets the 0.0f
                                    // default passed in.
                                    portfolioDataInfo.stockQChangeRateNum = QEngineConstants
                                            .changeStringToFloat(portfolioDataInfo.stockQChangeRate.replace("%", ""), 0.0f);
                                } else {
                                    portfolioDataInfo.stockQChangeRateNum = 0.0f;
                                }
                                portfolioDataInfo.stockQChangeAmout = jsonObject.optString("riseOrDeclineRangAmout");
                                
                                if (!"".equals(portfolioDataInfo.stockQChangeAmout)) {
                                    // The amount keeps its sign, so "-0.42" becomes -0.42f. Unlike
                                    // the rate fields, no percent sign is stripped here.
                                    portfolioDataInfo.stockQChangeAmoutNum = QEngineConstants.changeStringToFloat(
                                            portfolioDataInfo.stockQChangeAmout, 0.0f);
                                } else {
                                    portfolioDataInfo.stockQChangeAmoutNum = 0.0f;
                                }

                                portfolioDataInfo.turnoverRate = jsonObject.optString("turnoverRate");
                                if (!"".equals(portfolioDataInfo.turnoverRate)) {
                                    // Stripped of "%" like the change rate, so "0.87%" gives
                                    // 0.87f.
                                    portfolioDataInfo.turnoverRateNum = QEngineConstants
                                            .changeStringToFloat(portfolioDataInfo.turnoverRate.replace("%", ""), 0.0f);
                                } else {
                                    portfolioDataInfo.turnoverRateNum = 0.0f;
                                }

                                String state = jsonObject.optString("stockState");
                                portfolioDataInfo.stockState = state;
                                
                                String quoteState = jsonObject.optString("quoteState");
                                portfolioDataInfo.quoteState = quoteState;
                                
                                String priceChangeState = jsonObject.optString("priceChangeRatioState");
                                portfolioDataInfo.priceChangeRatioState = priceChangeState;
                                
                                String delayState = jsonObject.optString("delayState");
                                portfolioDataInfo.delayState = delayState;
                                
                                String stockSession = jsonObject.optString("stockSession");
                                portfolioDataInfo.stockSession = stockSession;
                                
                                portfolioDataInfo.tradeCondTime = jsonObject.optString("tradeCondTime");
                                portfolioDataInfo.tradeCondPrice = jsonObject.optString("tradeCondPrice");
                                portfolioDataInfo.tradeCondPriceChangeRatioAmount = jsonObject.optString("tradeCondPriceChangeRatioAmount");
                                portfolioDataInfo.tradeCondPriceChangeRatioRate = jsonObject.optString("tradeCondPriceChangeRatioRate");
                                portfolioDataInfo.tradeCondPriceChangeStatus = jsonObject.optString("tradeCondPriceChangeStatus");
                                portfolioDataInfo.suffix = jsonObject.optString("suffix");
                                // Unlike optString, getBoolean throws JSONException when
                                // remindState is missing or not a boolean. Such a row is logged
                                // and left out of the list even though its other fields parsed.
                                portfolioDataInfo.remindState = jsonObject.getBoolean("remindState");
                                
                                mDefaultStockList.add(portfolioDataInfo);
                            }
                        } catch (JSONException e) {
                            LoggerFactory.getTraceLogger().print(TAG, e.toString());
                        }
                    }
                    // Logged as success once the loop ends, whether or not any row passed the
                    // market filter.
                    PortfolioLogger.logRPCResult("PORTFOLIO_EDITING_RPC_RESULT", "1");

                    if (mListener != null) {
                        mListener.onPortfolioOptionalManagerRpcSuccess(mDefaultStockList);
                    }
                }
            } else {
                // Reached only when success is false and the code is "201104".
                if (mListener != null) {
                    mListener.onPortfolioOptionalManagerOverLimited(result.resultView);
                }
                PortfolioLogger.logRPCResult("PORTFOLIO_EDITING_RPC_RESULT", "0");
            }
        }
    };

    /**
     * Builds one request carrying every operation and sets both indexType and a one-element
     * dataFilter to the same type. The data type also chooses which subscriber gets the result.
     * For example, a null dataType gives indexType STOCK, filter {STOCK} and the stock subscriber.
     */
    private void excutePortfolioOptionalManagerRpc(List<ProdOptionalOperationInfo> contentList, String dataType) {
        ProdOptionalDataManageRequest request = new ProdOptionalDataManageRequest();
        request.operationInfoList = contentList;
        request.bizType = 0;
        if (TextUtils.isEmpty(dataType)) {
            dataType = "STOCK";
        }
        request.indexType = dataType;

        Set<String> dataFilter = new HashSet<String>();
        dataFilter.add(dataType);
        request.dataFilter = dataFilter;

        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = true;
        config.showWarn = true;
        // Cache-then-RPC with UNAWARE loading: no loading UI is requested, while network errors
        // and warnings are shown.
        config.cacheMode = CacheMode.CACHE_AND_RPC;
        config.loadingMode = LoadingMode.UNAWARE;

        // Only the exact string "FUND" routes to the fund subscriber; "fund" or any other value
        // uses the stock parser.
        if (TextUtils.equals(dataType, "FUND")) {
            // A new runnable is made for each call. The request is passed as the single trailing
            // argument, which the runnable reads as args[0].
            RpcRunner.run(config, new OptionalManagerDataRunnable(this), resultFund, request);
        } else {
            RpcRunner.run(config, new OptionalManagerDataRunnable(this), result, request);
        }
    }

    /**
     * Wraps one id into an operation and applies the same empty-type-to-STOCK default as the
     * request, so the items and the request agree on type.
     */
    private ProdOptionalOperationInfo updateSingleStockToPortfolioList(String dataId, String dataType, String operation, String moveToIndex) {
        ProdOptionalOperationInfo prodOptionalOperationInfo = new ProdOptionalOperationInfo();
        prodOptionalOperationInfo.dataId = dataId;
        if (TextUtils.isEmpty(dataType)) {
            dataType = "STOCK";
        }
        prodOptionalOperationInfo.dataType = dataType;
        prodOptionalOperationInfo.operation = operation;
        prodOptionalOperationInfo.moveToIndex = moveToIndex;
        return prodOptionalOperationInfo;
    }

    /**
     * Only drops the reference. A request already in flight still completes, but its callbacks
     * find no listener; the stock subscriber still logs and caches hint data.
     */
    public void clearPortfolioOptionalManagerRpcListener() {
        if (mListener != null) {
            mListener = null;
        }
    }

    /**
     * Sends a reorder batch. Each element is cast to PortfolioEditMoveModel, whose stockid and
     * moveToIndex go into a "modify" operation. A null list sends nothing, while an empty list
     * still sends a request with no operations.
     */
    public void modifyStockToPortfolioList(ArrayList list, String dataType) {
        if (list != null) {
            List<ProdOptionalOperationInfo> configList = new ArrayList<ProdOptionalOperationInfo>();
            ProdOptionalOperationInfo quotationInfo = null;
            int length = list.size();
            for (int i = 0; i < length; i++) {
                quotationInfo = updateSingleStockToPortfolioList(((PortfolioEditMoveModel)list.get(i)).stockid, dataType, "modify", ((PortfolioEditMoveModel)list.get(i)).moveToIndex);
                configList.add(quotationInfo);
            }
            excutePortfolioOptionalManagerRpc(configList, dataType);
        }
    }

    public void setPortfolioOptionalManagerRpcListener(IPortfolioOptionalManagerRpc listener) {
        mListener = listener;
    }

    /**
     * Applies one caller-given operation to every id in list, whose elements are cast to String;
     * moveToIndex is fixed at "-1". The list must not be null, as size() is called on it directly.
     * An empty list still sends a request.
     */
    public void updateStockToPortfolioList(ArrayList list, String dataType, String operation) {
        List<ProdOptionalOperationInfo> configList = new ArrayList<ProdOptionalOperationInfo>();
        ProdOptionalOperationInfo quotationInfo = null;
        int length = list.size();
        for (int i = 0; i < length; i++) {
            quotationInfo = updateSingleStockToPortfolioList((String) list.get(i), dataType, operation, "-1");
            configList.add(quotationInfo);
        }
        excutePortfolioOptionalManagerRpc(configList, dataType);
    }

    /**
     * For each response, the subscribers above call exactly one of these: over-limit with
     * resultView, fail, or success with the shared mDefaultStockList.
     */
    public interface IPortfolioOptionalManagerRpc {
        public void onPortfolioOptionalManagerOverLimited(String result);

        public void onPortfolioOptionalManagerRpcFail();

        public void onPortfolioOptionalManagerRpcSuccess(ArrayList list );
    }
}
