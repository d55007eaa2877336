/*
 * Fetches bid/ask level quotes for a symbol and delivers them from RPC, a local data store or
 * pushed sync data. One-off and polling requests both go through requestData, which sends a
 * SymbolRequestPB for the first symbol through BidAskLevelRunnable. The onDataSuccess methods take
 * the result, save its value to mDataStore and post converted models to callbacks on mHandler.
 * mLastDataTimeMap holds the newest delivered quote time per symbol, so a poll result older than
 * that is replaced by the cached copy. Polling requests go out only while the QEngineRPCSwitch
 * switch is on, while onDataSuccessSync parses pushed JSON and notifies the callbacks merged under
 * the symbol.
 */
package com.belrovia.wealth.qengine.logic.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.api.QuotationManager;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.BidAskLevelPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.SymbolRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.BidAskLevelResultPB;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.datastore.QEngineDataStoreHelper;
import com.belrovia.wealth.qengine.core.datastore.QEngineQueryCondition;
import com.belrovia.wealth.qengine.core.request.helper.QEngineRPCHelper;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.core.utils.ModelConvertUtil;
import com.belrovia.wealth.qengine.logic.config.QEngineRPCSwitch;
import com.belrovia.wealth.qengine.logic.manager.base.QEngineBaseSingleManager;
import com.belrovia.wealth.qengine.logic.model.QEngineBidAskLevelModel;
import com.belrovia.wealth.qengine.logic.model.QEngineManagerModel;
import com.belrovia.wealth.qengine.logic.monitor.QEngineLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QEngineBidAskLevelManager extends QEngineBaseSingleManager {

    /**
     * Expects a SymbolRequestPB as its first argument and returns the proxy's getBidAskLevels
     * result; a missing or differently typed argument throws.
     */
    public static class BidAskLevelRunnable implements RpcRunnable<BidAskLevelResultPB> {
        @Override
        public BidAskLevelResultPB execute(Object... args) {
            SymbolRequestPB request = (SymbolRequestPB) args[0];
            QuotationManager qManager = RpcUtil.getRpcProxy(QuotationManager.class);
            return qManager.getBidAskLevels(request);
        }
    }

    @Override
    protected boolean isSupportRPCLoop() {
        return true;
    }

    @Override
    protected boolean isSupportSync() {
        return true;
    }

    /**
     * mDataType is the value passed to every onSuccess call below, and the data store is looked up
     * with the same type value given to super.
     */
    public QEngineBidAskLevelManager(int userId) {
        super(userId, 4);
        mTag = "QEngineBidAskLevelManager";
        mDataType = 8;

        mDataStore = QEngineDataStoreHelper.getQEngineDataStoreWithDataType(userId, 4);

    }

    /**
     * A null result or null value is logged and dropped, so the callback never runs; otherwise the
     * value is saved before the callback is posted.
     */
    public void onDataSuccessOnce(BidAskLevelResultPB result, QEngineSingleStrategy strategy, final QEngineDataCallback callback) {
        if (result == null || result.value == null) {
            LoggerFactory.getTraceLogger().error(mTag, "onDataSuccessOnce.result=null");
            return;
        }

        LoggerFactory.getTraceLogger().info(mTag, "onDataSuccessOnce.result=" + result.toString());
        saveCacheData(result);
        if (callback != null) {
            LoggerFactory.getTraceLogger().info("QEngineBidAskLevelManager", "BidAskLevel-->业务单次返回");
            // Recording the delivered date here lets onDataSuccessFixedTime detect a later poll
            // that carries older data.
            mLastDataTimeMap.put(result.value.symbol, result.value.date);
            final BidAskLevelResultPB fianlResult = result;
            final QEngineDataCallback callBackFinal = callback;
            // The callback runs on mHandler's thread, not on the thread that received the RPC
            // result.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBackFinal.onSuccess(
                            ModelConvertUtil.convertResultPBToQEngineModel(fianlResult.value), mDataType, 2);
                }
            });

        }
    }

    /**
     * Generic entry point that casts; any object that is not a BidAskLevelResultPB throws
     * ClassCastException.
     */
    public void onDataSuccessOnce(Object resultObj, QEngineSingleStrategy strategy, QEngineDataCallback callback) {
        onDataSuccessOnce((BidAskLevelResultPB) resultObj, strategy, callback);
    }

    public void onDataSuccessFixedTime(BidAskLevelResultPB result, QEngineSingleStrategy strategy, String tagName) {
        if (result == null) {
            LoggerFactory.getTraceLogger().error(mTag, "onDataSuccessFixedTime.result=null");
            return;
        }

        LoggerFactory.getTraceLogger().info(mTag, "onDataSuccessFixedTime.result=" + result.toString());
        // Stale-data check: with last date 1000 and a poll date of 900, 900 < 1000, so the cached
        // model is sent and nothing is saved. A symbol with no recorded date skips the check.
        if (mLastDataTimeMap != null && result.value != null && result.value.date != null
                && mLastDataTimeMap.containsKey(result.value.symbol)
                && result.value.date < (Long) mLastDataTimeMap.get(result.value.symbol)) {
            QEngineQueryCondition condition = new QEngineQueryCondition();
            condition.mSymbol = result.value.symbol;
            QEngineBidAskLevelModel cacheData = (QEngineBidAskLevelModel) mDataStore.queryDataBySymbol(condition);
            if (cacheData != null) {
                Map tempResult = new HashMap<>();
                tempResult.put(result.value.symbol, cacheData);
                sendResultToCallback(tempResult, tagName);
                return;
            } else {
                // With an empty cache, the code falls through and saves and delivers the older RPC
                // data, which also lowers the recorded date, to 900 in the example above.
                LoggerFactory.getTraceLogger().info("QEngineBidAskLevelManager", "BidAskLevel" + "本地缓存取出为空," + "本地验证数据出错，返回rpc数据");
            }
        }
        saveCacheData(result);

        // The date is recorded only when both symbol and date are present, so a result missing
        // either leaves the map unchanged.
        if (mLastDataTimeMap != null && result != null && result.value != null && result.value.symbol != null && result.value.date != null) {
            mLastDataTimeMap.put(result.value.symbol, result.value.date);
        }

        sendResultToCallback(ModelConvertUtil.convertResultPBToQEngineModel(result.value), tagName);
    }

    public void onDataSuccessFixedTime(Object resultObj, QEngineSingleStrategy strategy, String tagName) {
        onDataSuccessFixedTime((BidAskLevelResultPB) resultObj, strategy, tagName);
    }

    /**
     * The symbol parameter, not the parsed one, keys setLastData and the callback lookup. Data
     * that fails checkDataVaild is dropped, and with no data store the value is not saved but
     * callbacks still run.
     */
    public void onDataSuccessSync(String symbol, String bidAskData) {
        //同步收到的数据。是BiAskLevelPB对象，需要将其转换成BidAskLevelModel对象。逻辑同轮询返回
        BidAskLevelPB bidAskData1 = JSONObject.parseObject(bidAskData, BidAskLevelPB.class);
        // 检查数据是否有效
        if (bidAskData1 == null || bidAskData1.symbol == null || !checkDataVaild(bidAskData1.symbol, bidAskData1.date)) {
            return;
        }

        if (mDataStore != null) {
            // A return of -1 stops processing before the last time is updated or any callback
            // runs.
            if (mDataStore.saveData(bidAskData1) == -1)
                return;
            setLastData(symbol, bidAskData1.date);
        }

        // Every non-null callback merged under the symbol gets result type 4; nothing is posted if
        // mHandler is null.
        if (mMergeCallbackMap != null && mMergeCallbackMap.containsKey(symbol)) {
            List<QEngineDataCallback> tempList = (List<QEngineDataCallback>) mMergeCallbackMap.get(symbol);
            if (tempList == null || tempList.isEmpty())
                return;
            for (final QEngineDataCallback callback : tempList) {
                if (callback == null)
                    continue;
                if (mHandler != null) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            //非轮询返回的也需要回调
                            callback.onSuccess(ModelConvertUtil.convertResultPBToBidAskModel(bidAskData1), mDataType,
                                    4);
                        }
                    });
                }

            }
        }
    }

    @Override
    protected void requestDataWithFixedTime(List symbolList, String tag, QEngineSingleStrategy strategy) {
        // While the global switch is off, nothing is sent and nothing is logged.
        if (QEngineRPCSwitch.getInstance().getRPCUpdateSwitch()) {
            requestData(symbolList, tag, strategy, null);
            QEngineLogger.logBehave("RPC_LOOP_REQUEST", "QENGINE_DATATYPE_BIDASKLEVEL", "");
        }
    }

    @Override
    protected void requestDataForOnce(List<String> symbolList, QEngineSingleStrategy strategy, QEngineDataCallback callback) {
        // One-off requests ignore the polling switch.
        requestData(symbolList, "", strategy, callback);
        QEngineLogger.logBehave("RPC_ONCE_REQUEST", "QENGINE_DATATYPE_BIDASKLEVEL", "");
    }

    @Override
    protected void requestDataFromDataStore(List<String> symbolList, QEngineSingleStrategy strategy, QEngineDataCallback callback) {
        // Reads only the first symbol; an empty cache is logged and the callback is never called,
        // otherwise it gets a map from symbol to model with result type 1.
        if (mDataStore == null || symbolList == null || symbolList.isEmpty() || TextUtils.isEmpty(symbolList.get(0)))
            return;
        QEngineQueryCondition condition = new QEngineQueryCondition();
        condition.mSymbol = symbolList.get(0);
        QEngineBidAskLevelModel dataFromDB = (QEngineBidAskLevelModel) mDataStore.queryDataBySymbol(condition);
        if (dataFromDB == null) {
            LoggerFactory.getTraceLogger().info("QEngineBidAskLevelManager", "BidAskLevel" + "本地缓存取出为空");
            return;
        }
        final Map tempResult = new HashMap<>();
        tempResult.put(symbolList.get(0), dataFromDB);

        if (callback == null || dataFromDB == null)
            return;
        final QEngineDataCallback callBackFinal = callback;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LoggerFactory.getTraceLogger().info("QEngineBidAskLevelManager", "BidAskLevel" + "本地缓存返回：" + tempResult.toString());
                callBackFinal.onSuccess(tempResult, mDataType, 1);
            }
        });
    }

    private void requestData(List<String> symbolList, String tag, QEngineSingleStrategy strategy, QEngineDataCallback callback) {
        // Only the first symbol is requested; the rest of the list is ignored.
        if (symbolList == null || symbolList.isEmpty() || symbolList.get(0) == null)
            return;

        QEngineRPCHelper rpcHelper = new QEngineRPCHelper();
        // A new helper and listener are built per request, binding the tag, strategy and callback
        // for the response.
        rpcHelper.setQEngineResponseListener(initQEngineResponseListener(tag, strategy, callback));
        rpcHelper.doRpcRequest(initRpcRequest(symbolList.get(0)), new BidAskLevelRunnable());
        LoggerFactory.getTraceLogger().info(
                "QengineLog", "BidAskLevel 发起请求->symbolList:" + symbolList.toString());
    }

    @Override
    protected String[] getErrorCodeAndDesc(Object obj) {
        return getErrorCodeAndDesc((BidAskLevelResultPB) obj);
    }

    protected String[] getErrorCodeAndDesc(BidAskLevelResultPB result) {
        String[] str = new String[2];
        // Null or empty fields become "", so the returned array never holds null.
        str[0] = TextUtils.isEmpty(result.resultCode) ? "" : result.resultCode;
        str[1] = TextUtils.isEmpty(result.resultDesc) ? "" : result.resultDesc;
        return str;
    }

    private void saveCacheData(BidAskLevelResultPB result) {
        if (mDataStore != null) {
            // Stores the inner value, the same object the callbacks receive after conversion.
            mDataStore.saveData(result.value);
        }
    }

    private void sendResultToCallback(Map result, String tagName) {
        // Results go only to the model registered under tagName; an unknown tag or a null callback
        // drops the result.
        if (isManagerMapEmpty() || !mManagerModelMap.containsKey(tagName)) {
            LoggerFactory.getTraceLogger().info("QEngineBidAskLevelManager", "没有找到callback");
            return;
        }

        final QEngineManagerModel model = mManagerModelMap.get(tagName);
        if (model == null || model.callback == null) {
            return;
        }
        final Map fianlResult = result;
        LoggerFactory.getTraceLogger().info("QEngineBidAskLevelManager",
                "BidAskLevel" + "-->TAG:" + tagName + "业务轮询返回完成");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Polling results are delivered with result type 2 on mHandler's thread.
                model.callback.onSuccess(fianlResult, mDataType, 2);
            }
        });
    }

    /**
     * Builds a request for a single symbol with format fixed at 2.
     */
    public SymbolRequestPB initRpcRequest(String symbol) {
        SymbolRequestPB request = new SymbolRequestPB();
        request.symbol = symbol;
        request.format = 2;
        return request;
    }

}
