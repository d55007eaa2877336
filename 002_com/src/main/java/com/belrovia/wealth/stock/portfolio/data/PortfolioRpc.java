/*
 * Fetches the user's watchlist over RPC, turns each raw JSON row into a PortfolioDataInfo, and
 * hands the resulting lists to the registered listeners. doPortfolioListQueryRpc builds a request
 * for the logged-in user and runs ProdOptionalDataRunnable, choosing the stock subscriber or the
 * fund subscriber by the data filter. requestPortfolioEventList runs PortfolioEventRunnable with
 * the event subscriber. Both list subscribers refill the same mDefaultStockList. The stock
 * subscriber also fills mIndexDataList and caches hint, price-notify and fund-jump data from the
 * response's extra parameters. A listener must be set before a query for that query's outcome to
 * reach it.
 */
package com.belrovia.wealth.stock.portfolio.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alipay.finscbff.information.event.EventQueryListRequestPB;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.rpc.CacheMode;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.secuprod.biz.service.gw.asset.model.v2.ProdOptionalRawDataVO;
import com.alipay.secuprod.biz.service.gw.asset.request.v2.ProdOptionalDataListRequest;
import com.alipay.secuprod.biz.service.gw.asset.result.v2.ProdOptionalDataResult;
import com.belrovia.wealth.stock.portfolio.subscriber.PortfolioEventRpcSubscriber;
import com.belrovia.wealth.stock.portfolio.util.PortfolioLogger;
import com.belrovia.wealth.stock.portfolio.util.StockCacheHelper;
import com.belrovia.wealth.stockcommon.utils.QuotationTypeUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PortfolioRpc {

    private static final String TAG = "PortfolioRpc";
    /**
     * Wraps the event RpcSubscriber: setEventListener forwards its listener here, and
     * requestPortfolioEventList takes the actual subscriber from it.
     */
    private PortfolioEventRpcSubscriber evnetResult = new PortfolioEventRpcSubscriber();
    /**
     * Shared by the stock and fund subscribers. Each success clears this one instance and refills
     * it, then passes it to mListener, so a listener that keeps the reference sees its contents
     * change on the next response.
     */
    ArrayList mDefaultStockList = new ArrayList<PortfolioDataInfo>();
    /**
     * Receives success and failure from both list subscribers; clearPortfolioRpcListener sets it
     * back to null.
     */
    IPortfolioRpcListener mListener;
    /**
     * Holds index rows from the stock response's mriDataList; 3 is only the initial capacity, not
     * a limit.
     */
    ArrayList mIndexDataList = new ArrayList<PortfolioDataInfo>(3);
    /**
     * Only the stock subscriber notifies this listener; fund results and fund failures never reach
     * it.
     */
    IPortfolioRpcListener mIndexDataListener;
    /**
     * Raw JSON text of the per-market colour map from the latest stock success, or null if that
     * response lacked it. It is set before the row loop of the same response, which reads it for
     * each row.
     */
    String marketIconColor;
    /**
     * Stock query subscriber: on failure it notifies both listeners; on success it processes extra
     * parameters first, then dataList, then mriDataList.
     */
    private RpcSubscriber result = new RpcSubscriber(){

        // Cancellation is only logged; neither listener gets a callback.
        @Override
        protected void onCancel() {
            super.onCancel();
            LoggerFactory.getTraceLogger().error(TAG, "[Stock:Stock:portfolio]onCancel");
        }

        @Override
        protected void onException(Exception exception, RpcTask rpcTask) {
            super.onException(exception, rpcTask);
            // Result code 0 is the same code logged when a successful response has a row that
            // fails to parse.
            PortfolioLogger.logRPCResult("PORTFOLIO_RPC_RESULT", "0");

            /** 执行自选列表回调失败 */
            if (mListener != null){
                mListener.onRPCQueryPortfolioListFail();
            }
            if(mIndexDataListener != null){
                mIndexDataListener.onRPCQueryPortfolioListFail();
            }

            LoggerFactory.getTraceLogger().error(TAG, new StringBuilder("[Stock:Stock:portfolio]RPC exception").append(exception.toString()).toString());
        }

        // A server-reported failure is handled exactly like an exception: result code 0, then the
        // fail callback on both listeners.
        protected void onFail(ProdOptionalDataResult prodOptionalDataResult) {
            super.onFail(prodOptionalDataResult);
            PortfolioLogger.logRPCResult("PORTFOLIO_RPC_RESULT", "0");

            /** 执行自选列表回调失败 */
            if (mListener != null){
                mListener.onRPCQueryPortfolioListFail();
            }
            if (mIndexDataListener != null){
                mIndexDataListener.onRPCQueryPortfolioListFail();
            }
            LoggerFactory.getTraceLogger().error(TAG,"[Stock:Stock:portfolio]RPC fail");
        }

        ;

        // Each of the three parts is skipped when its field is null. For example, a response whose
        // dataList is null makes no mListener call at all, not even a fail callback.
        protected void onSuccess(ProdOptionalDataResult result) {

            super.onSuccess(result);
            LoggerFactory.getTraceLogger().info(TAG,"[Stock:Stock:portfolio]RPC success");
            if(result != null && result.externParams != null){
                //set optional stock hint show or not and hint info and url
                if(result.externParams.containsKey("optionalStockListIsHint") && result.externParams.containsKey("optionalStockListHint") && result.externParams.containsKey("optionalStockListHintUrl")){
                    // Built only when all three hint keys are present; otherwise nothing is cached
                    // or posted for the hint.
                    OptionalStockHint optionalStockHint = new OptionalStockHint();
                    optionalStockHint.isShowHint = (String) result.externParams.get("optionalStockListIsHint");
                    optionalStockHint.stockHintName = (String) result.externParams.get("optionalStockListHint");
                    optionalStockHint.stockHintUrl = (String) result.externParams.get("optionalStockListHintUrl");
                    StockCacheHelper.setObject("cache_optional_tip_info", optionalStockHint);//将提示信息和url缓存
                    EventBusManager.getInstance().post(optionalStockHint, "post_optional_tip_info");
                }
                //set stock price hint state and text
                if(result.externParams != null && result.externParams.containsKey("optionalStockPriceNotifyUrl")){
                    // The price-notify URL is cached independently of whether the hint keys above
                    // were present.
                    StockCacheHelper.setString("cache_optional_stock_hint",(String)result.externParams.get("optionalStockPriceNotifyUrl"));
                }
                //get market icon background color map
                if(result.externParams.containsKey("themeAreaBgColorMap")){
                    // Reset to null when the key is absent, so a colour map from an earlier
                    // response is never applied to this response's rows.
                    marketIconColor = (String) result.externParams.get("themeAreaBgColorMap");
                }else {
                    marketIconColor =null;
                }
                //保存基金跳转信息并通知
                if (result.externParams != null && result.externParams.containsKey("hasFundText") && result.externParams.containsKey("hasFundActionUrl") && (!((String)result.externParams.get("hasFundText")).equals("")) && (!((String)result.externParams.get("hasFundActionUrl")).equals(""))) {
                    // Reached only when both fund values are present and non-empty. The try keeps
                    // a preferences error from stopping the list parsing that follows.
                    try{
                        Context context = LauncherApplicationAgent.getInstance().getBaseContext();
                        SharedPreferences sharedPre = context.getSharedPreferences("cache_optional_jump_info", Context.MODE_PRIVATE);
                        // Writes only while the stored text or URL is empty. The first non-empty
                        // pair received therefore stays in place, later responses do not overwrite
                        // it, and the event is posted only on that write.
                        if(TextUtils.isEmpty(sharedPre.getString("jumpText", "")) || TextUtils.isEmpty(sharedPre.getString("jumpUrl", ""))){
                            SharedPreferences.Editor editor = sharedPre.edit();
                            PortfolioJumpInfo jumpInfo = new PortfolioJumpInfo();
                            jumpInfo.jumpText = (String)result.externParams.get("hasFundText");
                            jumpInfo.jumpUrl = (String)result.externParams.get("hasFundActionUrl");
                            jumpInfo.isJump = true;
                            editor.putString("jumpText", (String) result.externParams.get("hasFundText"));
                            editor.putString("jumpUrl", (String) result.externParams.get("hasFundActionUrl"));
                            editor.putBoolean("isJump", true);
                            // commit writes synchronously on the calling thread; its boolean
                            // result is not checked.
                            editor.commit();
                            LoggerFactory.getTraceLogger().error(TAG, new StringBuilder().append("save基金开关：").append(jumpInfo.toString()).toString());
                            //发送消息
                            EventBusManager.getInstance().post(jumpInfo, "post_optional_jump_info");
                        }
                    }catch (Exception e){
                        // An exception whose message is null is swallowed with no log line.
                        if(e.getMessage() != null){
                            LoggerFactory.getTraceLogger().error("rpc_cache_error", e.getMessage());
                        }
                    }
                }

            }
            if ((result != null) && (result.dataList != null)) {
                // Turns false if any row throws JSONException. The remaining rows are still parsed
                // and the good ones are kept.
                boolean parseSuccess = true;
                List<ProdOptionalRawDataVO> dataArray = result.dataList;

                // Cleared before parsing, so the list holds only this response's accepted rows.
                mDefaultStockList.clear();
                /** 遍历dataList，填充到PortfolioDataInfo */
                for (int i = 0; i < dataArray.size(); i++) {
                    try {
                        ProdOptionalRawDataVO value = dataArray.get(i);
                        JSONObject jsonObject = new JSONObject(value.jsonData);
                        // Only rows whose market passes isHS, isHK or isUS become entries. Other
                        // rows are dropped silently and do not affect parseSuccess.
                        if(QuotationTypeUtil.isHS(jsonObject.optString("market"))||QuotationTypeUtil.isHK(jsonObject.optString("market"))||QuotationTypeUtil.isUS(jsonObject.optString("market"))){
                            Object dataObj = new PortfolioDataInfo();
                            PortfolioDataInfo temp = (PortfolioDataInfo) dataObj;
                            temp.stockID = jsonObject.optString("stockId");
                            temp.stockMarket = jsonObject.optString("market");
                            temp.stockType = jsonObject.optString("type");
                            temp.stockSymbol = jsonObject.optString("stockCode");
                            // A missing or literal "null" stockCode is only logged; the row is
                            // still added.
                            if(TextUtils.isEmpty(temp.stockSymbol) || TextUtils.equals("null", temp.stockSymbol.trim())){
                                LoggerFactory.getTraceLogger().error("devuser", "从缓存初始化但是stocksymbol是null");
                            }
                            temp.stockName = jsonObject.optString("stockName");

                            temp.stockPrice = jsonObject.optString("nowPrice");
                            // Empty text gives 0, and str2Float also gives 0 for unparsable text.
                            // For example, nowPrice "12.30" gives 12.3f.
                            if (!"".equals(temp.stockPrice)) {
                                temp.stockPriceNum = str2Float(temp.stockPrice);
                            } else {
                                temp.stockPriceNum = 0.0F;
                            }
                            temp.stockQChangeRate = jsonObject.optString("riseOrDeclineRangRate");
                            if (!"".equals(temp.stockQChangeRate)) {
                                // The percent sign is stripped first, so "-1.25%" becomes -1.25f;
                                // without the strip, parsing would fail and yield 0.
                                temp.stockQChangeRateNum = str2Float(temp.stockQChangeRate.replace("%", ""));
                            } else {
                                temp.stockQChangeRateNum = 0.0F;
                            }
                            temp.stockQChangeAmout = jsonObject.optString("riseOrDeclineRangAmout");
                            if (!"".equals(temp.stockQChangeAmout)) {
                                temp.stockQChangeAmoutNum = str2Float(temp.stockQChangeAmout);
                            } else {
                                temp.stockQChangeAmoutNum = 0.0F;
                            }

                            temp.turnoverRate = jsonObject.optString("turnoverRate");
                            if (!"".equals(temp.turnoverRate)) {
                                // Handled the same way as the change rate: "3.4%" gives 3.4f.
                                temp.turnoverRateNum = str2Float(temp.turnoverRate.replace("%", ""));
                            } else {
                                temp.turnoverRateNum = 0.0F;
                            }
                            if(marketIconColor != null){
                                // The colour map is parsed again for every row. Malformed map JSON
                                // throws JSONException, which drops the row and sets parseSuccess
                                // to false.
                                JSONObject rpcJsonObject = new JSONObject(marketIconColor);
                                // Only US and HK rows get a colour, and only when the map has that
                                // key; other rows leave marketIconBackgroundColor unset.
                                if(QuotationTypeUtil.isUS(jsonObject.optString("market")) && rpcJsonObject.has("US")){
                                    temp.marketIconBackgroundColor = rpcJsonObject.getString("US");
                                }else if(QuotationTypeUtil.isHK(jsonObject.optString("market")) && rpcJsonObject.has("HK")){
                                    temp.marketIconBackgroundColor = rpcJsonObject.getString("HK");
                                }
                            }
                            temp.stockState = jsonObject.optString("stockState");
                            temp.quoteState = jsonObject.optString("quoteState");
                            temp.priceChangeRatioState = jsonObject.optString("priceChangeRatioState");
                            temp.delayState = jsonObject.optString("delayState");
                            temp.stockSession = jsonObject.optString("stockSession");
                            temp.tradeCondTime = jsonObject.optString("tradeCondTime");
                            temp.tradeCondPrice = jsonObject.optString("tradeCondPrice");
                            temp.tradeCondPriceChangeRatioAmount = jsonObject.optString("tradeCondPriceChangeRatioAmount");
                            temp.tradeCondPriceChangeRatioRate = jsonObject.optString("tradeCondPriceChangeRatioRate");
                            temp.tradeCondPriceChangeStatus = jsonObject.optString("tradeCondPriceChangeStatus");
                            temp.suffix = jsonObject.optString("suffix");
                            // Unlike the optString calls, getBoolean throws when remindState is
                            // missing or cannot be read as a boolean. Such a row is dropped and
                            // parseSuccess becomes false.
                            temp.remindState = jsonObject.getBoolean("remindState");

                            mDefaultStockList.add(temp);
                        }
                    } catch (JSONException e) {
                        parseSuccess = false;
                        LoggerFactory.getTraceLogger().error(TAG,"[Stock:Stock:portfolio]Json decode error, reason :" + e.toString());
                    }

                }
                // Logs 1 only when no row threw. An empty dataList also logs 1.
                PortfolioLogger.logRPCResult("PORTFOLIO_RPC_RESULT", parseSuccess ? "1" : "0");

                LoggerFactory.getTraceLogger().info(TAG,"[Stock:Stock:portfolio]converted portfolio list is :" + (mDefaultStockList == null ? "null" : mDefaultStockList.toString()));

                /** 填充完毕，调用回调接口 */
                if (mListener != null){
                    // The listener gets the list even when some rows failed to parse or none
                    // passed the market filter.
                    mListener.onRPCQueryPortfolioListSuccess(mDefaultStockList);
                    LoggerFactory.getTraceLogger().info(TAG,"[Stock:Stock:portfolio]load portfolio data success!");

                }else {
                    LoggerFactory.getTraceLogger().info(TAG,"[Stock:Stock:portfolio]load portfolio data fail!");

                }
            }
            // Handled independently of dataList, so a response carrying only index rows still
            // updates mIndexDataList.
            if ((result != null) && (result.mriDataList != null)){
                List<ProdOptionalRawDataVO> dataMriList = result.mriDataList;
                mIndexDataList.clear();
                for (int i = 0; i < dataMriList.size(); i++) {
                    ProdOptionalRawDataVO value = dataMriList.get(i);
                    // constructDataList catches its own JSON errors. A bad index row is dropped
                    // without stopping the loop or changing the logged result code.
                    constructDataList(mIndexDataList, value);
                }
                /** 填充完毕，调用回调接口 */
                if (mIndexDataListener != null){
                    mIndexDataListener.onRPCQueryPortfolioListSuccess(mIndexDataList);
                }
            }
        }
    };

    /** 基金RPC返回subscriber */
    private RpcSubscriber resultFund = new RpcSubscriber(){

        // Fund query subscriber: it logs no result code, and its failures reach mListener only,
        // never mIndexDataListener.
        @Override
        protected void onCancel() {
            super.onCancel();
            LoggerFactory.getTraceLogger().error(TAG,"onCancel");
        }

        @Override
        protected void onException(Exception exception, RpcTask rpcTask) {
            super.onException(exception, rpcTask);
            /** 执行自选列表回调失败 */
            if (mListener != null){
                mListener.onRPCQueryPortfolioListFail();
            }

            LoggerFactory.getTraceLogger().error(TAG,"onException:::"+exception.toString());
        }

        // Treated the same as an exception: only mListener is told.
        protected void onFail(ProdOptionalDataResult prodOptionalDataResult) {
            super.onFail(prodOptionalDataResult);
            /** 执行自选列表回调失败 */
            if (mListener != null){
                mListener.onRPCQueryPortfolioListFail();
            }

            LoggerFactory.getTraceLogger().error(TAG,"onFail");
        }

        ;

        protected void onSuccess(ProdOptionalDataResult prodOptionalDataResult) {

            super.onSuccess(prodOptionalDataResult);
            // Fund rows get no market filter and no numeric conversion; every row that parses is
            // added with its raw strings.
            if ((prodOptionalDataResult != null) && (prodOptionalDataResult.dataList != null)) {
                List<ProdOptionalRawDataVO> dataArray = prodOptionalDataResult.dataList;

                // Clears the list the stock subscriber also fills, so a fund result replaces any
                // stock rows already handed to the listener.
                mDefaultStockList.clear();
                /** 遍历dataList，填充到PortfolioDataInfo */
                for (int i = 0; i < dataArray.size(); i++) {
                    try {
                        ProdOptionalRawDataVO value = dataArray.get(i);
                        JSONObject jsonObject = new JSONObject(value.jsonData);
                        Object dataObj = new PortfolioDataInfo();
                        PortfolioDataInfo temp = (PortfolioDataInfo) dataObj;

                        temp.dayOfGrowth = jsonObject.optString("dayOfGrowth");
                        temp.dayOfGrowthValue = jsonObject.optString("dayOfGrowthValue");
                        temp.fundCode = jsonObject.optString("fundCode");
                        temp.fundName = jsonObject.optString("fundName");
                        temp.fundNameAbbr = jsonObject.optString("fundNameAbbr");
                        temp.fundNameAbbr4 = jsonObject.optString("fundNameAbbr4");
                        temp.fundType = jsonObject.optString("fundType");
                        temp.holdingPosition = jsonObject.optString("holdingPosition");
                        temp.icon = jsonObject.optString("icon");
                        temp.market = jsonObject.optString("market");
                        temp.netValue = jsonObject.optString("netValue");
                        temp.netValueDate = jsonObject.optString("netValueDate");
                        temp.priceChangeRatioState = jsonObject.optString("priceChangeRatioState");
                        temp.productId = jsonObject.optString("productId");
                        temp.profitSevenDays = jsonObject.optString("profitSevenDays");
                        temp.profitTenThousand = jsonObject.optString("profitTenThousand");
                        temp.restoredNetValue = jsonObject.optString("restoredNetValue");
                        temp.saleStatus = jsonObject.optString("saleStatus");
                        temp.suffix = jsonObject.optString("suffix");
                        temp.suffixColor = jsonObject.optString("suffixColor");
                        temp.totalNetValue = jsonObject.optString("totalNetValue");
                        mDefaultStockList.add(temp);
                    } catch (JSONException e) {
                        // A bad row is only printed; the other rows still load.
                        LoggerFactory.getTraceLogger().print(TAG,e.toString());
                    }

                }
                /** 填充完毕，调用回调接口 */
                if (mListener != null){
                    mListener.onRPCQueryPortfolioListSuccess(mDefaultStockList);
                }
            }
        }
    };

    public PortfolioRpc() {
    }

    /**
     * The value is only logged; it sets no state.
     */
    public PortfolioRpc(int value) {
        LoggerFactory.getTraceLogger().debug(TAG, String.valueOf(value));
    }

    /**
     * 自选列表RPC回调接口
     */
    public interface IPortfolioRpcListener {
        void onRPCQueryPortfolioListFail();

        /**
         * The list holds PortfolioDataInfo items. It may be the shared mDefaultStockList or
         * mIndexDataList, or the caller's own list passed to refreshListFromCache.
         */
        void onRPCQueryPortfolioListSuccess(ArrayList list);
    }

    /**
     * Appends one PortfolioDataInfo for an index row, using a reduced field set with no turnover,
     * colour, state or remind fields. A row from another market, or with bad JSON, adds nothing.
     */
    final void constructDataList(ArrayList list, ProdOptionalRawDataVO rawData)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(rawData.jsonData);
            if(QuotationTypeUtil.isHK(jsonObject.optString("market")) || QuotationTypeUtil.isHS(jsonObject.optString("market"))||QuotationTypeUtil.isUS(jsonObject.optString("market"))){
                Object dataObj = new PortfolioDataInfo();
                PortfolioDataInfo info = (PortfolioDataInfo)dataObj;
                info.stockID = jsonObject.optString("stockId");
                info.stockMarket = jsonObject.optString("market");
                info.stockType = jsonObject.optString("type");
                info.stockSymbol = jsonObject.optString("stockCode");
                info.stockName = jsonObject.optString("stockName");
                info.stockPrice = jsonObject.optString("nowPrice");
                if (!"".equals(info.stockPrice)) {
                    info.stockPriceNum = str2Float(info.stockPrice);
                } else {
                    info.stockPriceNum = 0.0F;
                }
                info.stockQChangeRate = jsonObject.optString("riseOrDeclineRangRate");
                if (!"".equals(info.stockQChangeRate)) {
                    info.stockQChangeRateNum = str2Float(info.stockQChangeRate.replace("%", ""));
                } else {
                    info.stockQChangeRateNum = 0.0F;
                }
                info.stockQChangeAmout = jsonObject.optString("riseOrDeclineRangAmout");
                if (!"".equals(info.stockQChangeAmout)) {
                    info.stockQChangeAmoutNum = str2Float(info.stockQChangeAmout);
                } else {
                    info.stockQChangeAmoutNum = 0.0F;
                }
                info.priceChangeRatioState = jsonObject.optString("priceChangeRatioState");
                info.suffix = jsonObject.optString("suffix");
                // dataObj and info are the same object, so the fields set above are what gets
                // added.
                list.add(dataObj);
            }
        }
        catch (JSONException e)
        {
            LoggerFactory.getTraceLogger().print(TAG,e.toString());
        }
    }

    private String getUserId() {
        // Looks up the account service on every call; its current login id goes into every list
        // request.
        AccountService service = (AccountService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(AccountService.class.getName());
        return service.getCurrentLoginUserId();
    }

    public void setEventListener(PortfolioEventRpcSubscriber.IPortfolioEvnetRpcListener listener)
    {
        // evnetResult is set at field initialisation and is not reassigned in this class.
        if (evnetResult != null) {
            evnetResult.setmListener(listener);
        }
    }

    public void setIndexDataPortfolioRpcListener(IPortfolioRpcListener listener) {
        mIndexDataListener = listener;
    }

    public void setPortfolioRpcListener(IPortfolioRpcListener listener)
    {
        mListener = listener;
    }

    /**
     * Returns 0.0f for null, empty or unparsable text, and logs only the unparsable case. For
     * example, "3.5" gives 3.5f and "--" gives 0.0f.
     */
    final float str2Float(String value)
    {
        float f = 0.0F;
        if ((!TextUtils.isEmpty(value)) && (!"".equals(value))) {
            try
            {
                f = Float.parseFloat(value);
            }
            catch (Exception e)
            {
                LoggerFactory.getTraceLogger().error(TAG, new StringBuilder().append("...str2Float error, str=").append(value).toString());
            }
        }
        return f;
    }

    /**
     * Only mListener is cleared; mIndexDataListener and the event listener stay set.
     */
    public void clearPortfolioRpcListener() {
        mListener = null;
    }

    /**
     * 将缓存中的自选股数据回调给监听者
     * @param cacheList 缓存的自选股数据
     */
    public void refreshListFromCache(ArrayList cacheList){
        // A null or empty cache, or a missing listener, is ignored, so this path never hands the
        // listener an empty list.
        if (cacheList != null && mListener != null && !cacheList.isEmpty()) {
        	  mListener.onRPCQueryPortfolioListSuccess(cacheList);
        }

    }
    /**
     * 请求自选列表
     * @param dataFilter 股票or基金类型
     * @param refreshHk 是否刷新港股
     * @param isFiltered 是否按dataFilter过滤
     */
    public void doPortfolioListQueryRpc(String dataFilter, boolean refreshHk, boolean isFiltered) {
        LoggerFactory.getTraceLogger().info(TAG,"刷新refreshHk"+refreshHk+"/是否过滤基金:"+isFiltered);

        ProdOptionalDataListRequest dataRequest = new ProdOptionalDataListRequest();
        dataRequest.refreshHk = refreshHk;
        dataRequest.userId = getUserId();

        // A null or empty filter means STOCK, and that value also picks the subscriber below.
        if (TextUtils.isEmpty(dataFilter)) {//数据类型，为空则默认是STOCK
            dataFilter = "STOCK";
        }
        // When isFiltered is false the request carries no filter, but dataFilter still picks the
        // subscriber. For example, (null, false, false) runs the stock subscriber on an unfiltered
        // request.
        if (isFiltered) {//是否过滤基金
            HashSet<String> set = new HashSet<String>();
            set.add(dataFilter);
            dataRequest.dataFilter = set;
        }
        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = true;
        config.showWarn = true;
        config.cacheMode = CacheMode.CACHE_AND_RPC;
        config.loadingMode = LoadingMode.UNAWARE;
        // Only FUND and STOCK start a call. Any other filter returns with no request and no
        // listener callback.
        if (TextUtils.equals("FUND", dataFilter)) {
            RpcRunner.run(config, new ProdOptionalDataRunnable(this), this.resultFund, new Object[] {dataRequest});
        } else if (TextUtils.equals("STOCK", dataFilter)) {
            RpcRunner.run(config, new ProdOptionalDataRunnable(this), this.result, new Object[]{dataRequest});            
        }
    }

    /**
     * 请求自选股列表中股票事件
     * @param list 股票代码列表
     */
    public void requestPortfolioEventList(List list){
        // A null or empty list returns with no request and no callback.
        if(list == null || list.size()==0){
            return;
        }
        LoggerFactory.getTraceLogger().info(TAG,"requestPortfolioEventList"+list.toString());

        EventQueryListRequestPB request = new EventQueryListRequestPB();
        request.symbols = list;

        RpcRunConfig config = new RpcRunConfig();
        config.showNetError = true;
        config.showWarn = true;
        config.cacheMode = CacheMode.CACHE_AND_RPC;
        config.loadingMode = LoadingMode.UNAWARE;

        // The request is passed as a single vararg, so it arrives as objects[0] in
        // PortfolioEventRunnable.execute.
        RpcRunner.run(config,new PortfolioEventRunnable(this), evnetResult.getPortfolioEventRpcSubscriber(),request);
    }

    /**
     * Only logs the flag; it changes no state of this class.
     */
    public void setShowToast(boolean showToast)
    {
        LoggerFactory.getTraceLogger().debug("TAG", new StringBuilder().append("showToast = ").append(showToast).toString());
    }
}
