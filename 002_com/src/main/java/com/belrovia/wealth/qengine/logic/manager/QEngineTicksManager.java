/*
 * Fetches tick lists for one symbol: it serves pages from the local ticks store where it can,
 * otherwise asks the server through a QuotationManager.listTicks RPC, then stores the results and
 * posts them to callbacks on mHandler. A pull-down request (refresh bit 2) becomes an incremental
 * request (bit 64) from the date kept in SharedPreferences, or a full one when none is kept. A
 * pull-up request (bit 16) is answered from the store when a full page is there. Sync pushes are
 * parsed from JSON and sent on as incremental updates (type 4). Pushes are dropped while
 * isRPCInitFinish is false, and a jump of 12 hours or more clears old ticks and is sent as a reset
 * (type 2).
 */
package com.belrovia.wealth.qengine.logic.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.api.QuotationManager;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.TickPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.PageableRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.TicksResultPB;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.api.strategy.QEngineListStrategy;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.datastore.QEngineBaseTicksDataStore;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.core.datastore.alipay.QEngineAlipayTicksStore;
import com.belrovia.wealth.qengine.core.request.helper.QEngineRPCHelper;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.core.utils.ModelConvertUtil;
import com.belrovia.wealth.qengine.core.utils.QEngineDataBaseUtil;
import com.belrovia.wealth.qengine.core.utils.QEngineLocalCacheUtil;
import com.belrovia.wealth.qengine.logic.manager.base.QEngineBaseSingleManager;
import com.belrovia.wealth.qengine.logic.model.QEngineTicksResultModel;
import com.belrovia.wealth.qengine.logic.monitor.QEngineLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * "ticks"的Manager
 *
 */
public class QEngineTicksManager extends QEngineBaseSingleManager<TicksResultPB> {

    /**
     * Start date of the current pull-down, read from SharedPreferences in requestDataForOnce; 0
     * means none was saved. onDataSuccessOnce compares the newest returned tick against it and
     * passes it to saveLastDataTime, so it must be set before the RPC result arrives.
     */
    private long mStartDate = 0;

    /**
     * Only the page size varies per instance; 7 goes to the base class and 256 is the data type
     * passed with every callback.
     */
    public QEngineTicksManager(int limit) {
        super(limit, 7);
        mTag = "QEngineTicksManager";
        mDataType = 256;
    }

    @Override
    protected boolean isSupportRPCLoop() {
        return false;
    }

    @Override
    protected boolean isSupportSync() {
        return true;
    }

    @Override
    protected void requestDataForOnce(List symbolList, QEngineSingleStrategy singleStrategy, final QEngineDataCallback onceCallback) {
        // The refresh type is a bit set. Bit 16 is tested first, so a strategy with both 16 and 2
        // set is handled as pull-up. Both branches cast the strategy to QEngineListStrategy, so
        // callers must pass one.
        if (mDataStore != null && (singleStrategy.getRefreshType() & 16) != 0 && !symbolList.isEmpty()) {
            //上拉
            QEngineListStrategy listStrategy = (QEngineListStrategy) singleStrategy;
            // Queries the store for `limit` ticks of the first symbol, bounded by the strategy's
            // end date.
            QEngineQueryCondition condition = new QEngineQueryCondition();
            condition.mSymbol = (String) symbolList.get(0);
            condition.limit = listStrategy.getLimit();
            condition.date = listStrategy.getEndDate();
            QEngineTicksResultModel model = ((QEngineBaseTicksDataStore)mDataStore).queryDataBySymbolAndDate(condition);
            // Only an exactly full page counts as a cache hit; a short or missing page falls
            // through to the RPC at the end with the original strategy.
            if (model != null && model.modelList != null && model.modelList.size() == listStrategy.getLimit()) {
                //命中缓存，直接返回
                LoggerFactory.getTraceLogger().info("qengine_ticks","直接缓存返回下一页数据");
                onceCallback.onSuccess(ModelConvertUtil.convertTickResultPBToQEngineModel(model), mDataType, 16);
                return;
            }
        } else if (mDataStore != null && (singleStrategy.getRefreshType() & 2) != 0 && !symbolList.isEmpty()){
            //下拉
            mStartDate = (Long) QEngineLocalCacheUtil.getSPData("qengine_tick_last_date", (String) symbolList.get(0), 0L);
            // A fresh strategy is built so the caller's strategy is left unchanged; only data
            // type, format and limit are copied.
            QEngineListStrategy listStrategy = (QEngineListStrategy) singleStrategy;
            QEngineListStrategy newliqEngineStrategy = new QEngineListStrategy();
            newliqEngineStrategy.setDataType(listStrategy.getDataType());
            newliqEngineStrategy.setFormat(listStrategy.getFormat());
            newliqEngineStrategy.setLimit(listStrategy.getLimit());
            // Example: a saved date of 1700000000000 makes this an incremental request (bit 64)
            // starting there; a saved 0 makes it a full request (bit 2).
            if (mStartDate != 0){
                newliqEngineStrategy.setStartDate(mStartDate);
                newliqEngineStrategy.setRefreshType(64);
                LoggerFactory.getTraceLogger().info("qengine_ticks","增量请求数据，起始date为：" + mStartDate);
            } else {
                newliqEngineStrategy.setRefreshType(2);
                LoggerFactory.getTraceLogger().info("qengine_ticks","全量请求数据");
                // Sync pushes are ignored from here until onDataSuccessOnce sets the flag back to
                // true.
                isRPCInitFinish = false;
            }
            // Returns straight after the request, so pull-down requests skip the RPC_ONCE_REQUEST
            // behaviour log.
            requestData(symbolList, "", newliqEngineStrategy, onceCallback);
            return;
        }

        requestData(symbolList, "", singleStrategy, onceCallback);
        QEngineLogger.logBehave("RPC_ONCE_REQUEST", "QENGINE_DATATYPE_TICKS", "");
    }

    @Override
    protected void requestDataFromDataStore(List symbolList, QEngineSingleStrategy quoteStrategy, QEngineDataCallback onceCallback) {
        // Returns silently, without calling the callback, when there is no store or no usable
        // first symbol.
        if (mDataStore == null || symbolList == null || symbolList.isEmpty() || TextUtils.isEmpty((String)symbolList.get(0))) {
            return;
        }
        String symbol= (String) symbolList.get(0);
        QEngineListStrategy tickStrategy = (QEngineListStrategy)quoteStrategy;
        QEngineTicksResultModel model = QEngineDataBaseUtil.queryTicksModelResult(symbol, tickStrategy, mDataStore);
        if (model != null && !model.modelList.isEmpty()){
            final Map tmpMap = new HashMap();
            tmpMap.put(symbol, model);

            // The first tick's date becomes the symbol's last-seen time, which later sync pushes
            // are checked against.
            setLastData(symbol, model.modelList.get(0).date);
            if (onceCallback != null){
                LoggerFactory.getTraceLogger().info("qengine_ticks","返回缓存数据：" + model.toString());
                // The result goes through mHandler with refresh type 2, keyed by symbol, the same
                // shape as an RPC pull-down.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onceCallback.onSuccess(tmpMap, mDataType, 2);
                    }
                });
            }
        } else {
            LoggerFactory.getTraceLogger().info("qengine_ticks","缓存请求数据为空：");
        }
    }

    @Override
    protected void requestDataWithFixedTime(List symbolList, String fixedTimeId, QEngineSingleStrategy quoteStrategy) {

    }

    @Override
    public void onDataSuccessOnce(Object resultObject, QEngineSingleStrategy singleStrategy, final QEngineDataCallback onceCallback) {
        // An empty or null reply still tells a pull-down caller with a null map, and in every
        // empty case it reopens sync handling.
        final TicksResultPB result = (TicksResultPB) resultObject;
        if (result == null || result.value == null || result.value.isEmpty()) {
            if ((singleStrategy.getRefreshType() & 2) != 0){
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onceCallback.onSuccess(null, mDataType, 2);
                    }
                });
            }
            isRPCInitFinish = true;
            return;
        }
        // When an incremental request returns at least a full page, all stored ticks for the
        // symbol are deleted and the strategy is switched to full refresh (2). That value later
        // reaches the callback as its refresh type.
        QEngineListStrategy tickStrategy = (QEngineListStrategy) singleStrategy;

        //是否需要清除所有缓存数据
        if ((singleStrategy.getRefreshType() & 64) != 0 && result.value.size() >= tickStrategy.getLimit()){
            if (mDataStore != null){
                ((QEngineAlipayTicksStore)mDataStore).deleteAllDataBySymbol(result.symbol);
            }
            tickStrategy.setRefreshType(2);
        }

        //最新tick与startDate相差12小时以上时，按日期清除旧数据
        if (result.value.get(0).date - mStartDate >= 43200000L){
            // 43200000 ms is 12 hours. With mStartDate 0 (a full load) any real date passes, so
            // old ticks are cleared by date in each store before saving.
            if ((mDataStore != null) && !QEngineDataBaseUtil.deleteTicksByDateForEveryDB(mDataStore, result.value.get(0).symbol, result.value.get(0).date)){
                LoggerFactory.getTraceLogger().info("qengine_check","日切数据清除失败");
            }
        }

        // The new ticks are saved and then forced to persistent storage before the callback is
        // scheduled.
        if (mDataStore != null) {
            mDataStore.saveDataList(result.value);
            forceSaveAll(true);
        }
        if (onceCallback != null) {
            final QEngineTicksResultModel tickModel = new QEngineTicksResultModel(result);

            // Pull-up results leave the refresh type at exactly 16 and skip saveLastDataTime, so
            // paging back does not move the saved incremental start date.
            if ((singleStrategy.getRefreshType() & 16) != 0){
                singleStrategy.setRefreshType(16);
            } else {
                QEngineDataBaseUtil.saveLastDataTime(mStartDate, tickModel);
            }

            //缓存最新一个tick的date
            if (tickModel.modelList != null && !tickModel.modelList.isEmpty()){
                setLastData(tickModel.symbol, tickModel.modelList.get(0).date);
            }
            // Read here so the callback posted below sees the value after the bit 64 to 2 change
            // above.
            final int refreshType  = singleStrategy.getRefreshType();//从策略获取
            isRPCInitFinish = true;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onceCallback.onSuccess(ModelConvertUtil.convertTickResultPBToQEngineModel(tickModel), mDataType, refreshType);
                }
            });
        }
    }

    @Override
    public void onDataSuccessFixedTime(Object result, QEngineSingleStrategy singleStrategy, String fixedTimeId) {

    }

    @Override
    protected String[] getErrorCodeAndDesc(Object resp) {
        // Null or empty code and description become empty strings, so the array always has two
        // non-null entries.
        TicksResultPB result = (TicksResultPB) resp;
        return new String[]{
                TextUtils.isEmpty(result.resultCode) ? "" : result.resultCode,
                TextUtils.isEmpty(result.resultDesc) ? "" : result.resultDesc
        };
    }

    /**
     * 初始化RPC的请求参数
     */
    public PageableRequestPB initRpcRequest(String symbol, QEngineListStrategy strategy) {
        // A null strategy gives a null request, which requestData still passes to doRpcRequest.
        if (strategy == null) {
            return null;
        }
        PageableRequestPB request = new PageableRequestPB();
        request.symbol = symbol;
        request.limit = strategy.getLimit();
        // Format is always 2, whatever format the strategy carries.
        request.format = 2;
        // Start and end dates are sent only when set and non-zero, so a full request carries
        // neither bound.
        if (strategy.getStartDate() != null && strategy.getStartDate() != 0) {
            request.startDate = strategy.getStartDate();
        }
        if (strategy.getEndDate() != null && strategy.getEndDate() != 0) {
            request.endDate = strategy.getEndDate();
        }

        return request;
    }

    private void requestData(List symbolList, String fixedTimeId, QEngineSingleStrategy quoteStrategy, QEngineDataCallback onceCallback) {
        // Only the first symbol is requested; the rest of the list is ignored.
        if (symbolList == null || symbolList.isEmpty() || symbolList.get(0) == null) {
            return;
        }
        PageableRequestPB tickPB;
        tickPB = initRpcRequest((String)symbolList.get(0), (QEngineListStrategy) quoteStrategy);

        QEngineRPCHelper helper = new QEngineRPCHelper();
        // The listener built by the base class routes the reply to onDataSuccessOnce with this
        // strategy and callback.
        helper.setQEngineResponseListener(initQEngineResponseListener(fixedTimeId, quoteStrategy, onceCallback));
        helper.doRpcRequest(tickPB, new TicksRunnable());

        LoggerFactory.getTraceLogger().info(mTag, "QEngineTicks 发起请求->symbolList :" + symbolList.toString());
    }

    @Override
    public void onDataSuccessSync(final String publisherId, String content) {
        // Drops pushes until the pending RPC result has been handled, so a push cannot be merged
        // before the full data it should follow.
        if (!isRPCInitFinish){
            LoggerFactory.getTraceLogger().info("qengine_error","RPC数据还没返回，Sync数据丢弃");
            return;
        }
        TickPB tickPB = JSONObject.parseObject(content, TickPB.class);

        if (tickPB == null || tickPB.symbol == null || tickPB.date == null){
            return;
        }

        // Pushes rejected by checkDataVaild are logged with the stored time and dropped.
        if (!checkDataVaild(tickPB.symbol, tickPB.date)){
            LoggerFactory.getTraceLogger().info("qengine_error", "sync推送老数据(丢弃)：当前业务展示的最新date为：" + mLastDataTimeMap.get(tickPB.symbol) + "，但服务端sync推送的date为："+tickPB.date);
            return;
        }
        if (mManagerModelMap == null){
            return;
        }

        if (!mLastDataTimeMap.containsKey(tickPB.symbol)){
            //内存中没有该symbol的时间，从数据库取最新一条
            QEngineQueryCondition queryCondition = new QEngineQueryCondition();
            // When no time is held for the symbol, the newest stored tick sets it; this push
            // itself is not forwarded.
            queryCondition.mSymbol = tickPB.symbol;
            queryCondition.limit = 1;
            QEngineTicksResultModel tickModel = (QEngineTicksResultModel) mDataStore.queryDataBySymbol(queryCondition);
            if (tickModel != null && tickModel.modelList != null && tickModel.modelList.size() > 0){
                setLastData(tickPB.symbol, tickModel.modelList.get(0).date);
            }
        } else {
            //与上次时间相差12小时以上，清除旧数据并以sync数据作为新起点
            if (!mLastDataTimeMap.isEmpty() && ((tickPB.date - (Long) mLastDataTimeMap.get(tickPB.symbol)) >= 43200000L) && (mDataStore != null)){
                // A gap of 12 hours or more clears old ticks. On success the push becomes the new
                // start and is sent with clearAll true; on failure it falls through as a normal
                // update.
                if (QEngineDataBaseUtil.deleteTicksByDateForEveryDB(mDataStore, tickPB.symbol, tickPB.date)){
                    setLastData(tickPB.symbol, tickPB.date);
                    onMessageEvent(publisherId, ModelConvertUtil.createSyncTicksBaseModel(tickPB), 7, true);
                    LoggerFactory.getTraceLogger().info("qengine_check", "日切数据清除完成，返回给业务方空map");
                    return;
                }
                LoggerFactory.getTraceLogger().info("qengine_check", "日切数据清除失败");
            }
            // Normal path: record the push time and deliver the tick as an incremental update
            // (type 4).
            setLastData(tickPB.symbol, tickPB.date);
            onMessageEvent(publisherId, ModelConvertUtil.convertResultPBToTickResultModel(tickPB), 7, false);
        }
    }


    public void onMessageEvent(final String publisherId, final Map tickMap, final int dataType, final boolean clearAll) {
        // When no merge callbacks exist, they are built by configDataCallback, but only if manager
        // models exist; otherwise nothing is delivered.
        if (mMergeCallbackMap == null || mMergeCallbackMap.isEmpty()){
            if (mManagerModelMap == null || mManagerModelMap.isEmpty()){
                return;
            }
            configDataCallback();
        }
        try{
            if (mMergeCallbackMap != null && mMergeCallbackMap.containsKey(publisherId)){
                List<QEngineDataCallback> callbackList = (List<QEngineDataCallback>) mMergeCallbackMap.get(publisherId);
                if (callbackList == null || callbackList.isEmpty()){
                    return;
                }
                // Each registered callback for this publisher gets its own posted Runnable; null
                // entries are skipped.
                for (final QEngineDataCallback callback:callbackList) {
                    if (callback != null){
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // clearAll maps to refresh type 2 (replace), otherwise to type 4
                                // (append).
                                if (clearAll){
                                    callback.onSuccess(tickMap, dataType, 2);
                                } else {
                                    callback.onSuccess(tickMap, dataType, 4);
                                }
                            }
                        });
                    }

                }
            }
        } catch (Exception e){
            // Errors in dispatch are logged only when they carry a message and are not rethrown.
            if (e.getMessage() != null){
                LoggerFactory.getTraceLogger().error("QEngineModelTask", e.getMessage());
            }
        }
    }

    /**
     * Executed by QEngineRPCHelper; args[0] must be the PageableRequestPB from initRpcRequest, and
     * the TicksResultPB it returns is what onDataSuccessOnce receives.
     */
    public static class TicksRunnable implements RpcRunnable {
        @Override
        public TicksResultPB execute(Object... args) {
            PageableRequestPB request = (PageableRequestPB) args[0];
            QuotationManager quotationManager = RpcUtil.getRpcProxy(QuotationManager.class);
            return quotationManager.listTicks(request);
        }
    }
}
