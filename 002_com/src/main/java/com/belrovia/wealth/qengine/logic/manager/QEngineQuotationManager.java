/*
 * Fetches quotation snapshots for symbols and hands them to registered callbacks, building on
 * QEngineBaseMergeManager. Data arrives by three routes: a timed loop request covering every
 * symbol key in mMergeCallbackMap, a one-off request for a caller's list, and a sync push carrying
 * one quotation as JSON. RPC results are written to mDataStore before any callback is posted to
 * mHandler, and conversion uses the shared mLastDataTimeMap. Cached reads query the store directly
 * and report refresh type 1, while sync pushes report refresh type 4.
 */
package com.belrovia.wealth.qengine.logic.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.api.QuotationManager;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.model.QuotationPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.SymbolBatchRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.QuotationsResultPB;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.datastore.QEngineDataStoreHelper;
import com.belrovia.wealth.qengine.core.request.helper.QEngineRPCHelper;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.core.utils.ModelConvertUtil;
import com.belrovia.wealth.qengine.logic.config.QEngineRPCSwitch;
import com.belrovia.wealth.qengine.logic.manager.base.QEngineBaseMergeManager;
import com.belrovia.wealth.qengine.logic.monitor.QEngineLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Quotation业务的逻辑处理
 */
public class QEngineQuotationManager extends QEngineBaseMergeManager {

    /**
     * The same value 1 goes to the superclass and to the data-store lookup, so this manager and
     * its store share one broadcastType pairing. mDataType 4 is the data-type argument passed to
     * every onSuccess call in this class.
     */
    public QEngineQuotationManager(int broadcastType) {
        super(broadcastType, 1);
        this.mTag = "QEngineQuotationManager";
        this.mDataType = 4;
        this.mDataStore = QEngineDataStoreHelper.getQEngineDataStoreWithDataType(broadcastType, 1);
    }

    @Override
    protected boolean isSupportRPCLoop() {
        return true;
    }

    @Override
    protected boolean isSupportSync() {
        return true;
    }

    @Override
    protected Map convertResultPBToQEngineModel(Object result) {
        return convertResultPBToQEngineModel((QuotationsResultPB) result);
    }

    protected Map convertResultPBToQEngineModel(QuotationsResultPB result) {
        // Passes the shared mLastDataTimeMap into the conversion, so the result can depend on
        // times recorded earlier, including those set through setLastData on the sync path.
        return ModelConvertUtil.convertResultPBToQEngineModel(result.value, mLastDataTimeMap);
    }

    @Override
    protected void saveDataToDB(Object result) {
        saveDataToDB((QuotationsResultPB) result);
    }

    /**
     * 持久化数据
     */
    protected void saveDataToDB(QuotationsResultPB result) {
        // With no store, persistence is skipped silently and callers still go on to notify
        // callbacks.
        if (null != mDataStore) {
            mDataStore.saveDataList(result.value);
        }
    }

    @Override
    protected String[] getErrorCodeAndDesc(Object result) {
        return getErrorCodeAndDesc((QuotationsResultPB) result);
    }

    protected String[] getErrorCodeAndDesc(QuotationsResultPB result) {
        // Null and empty values both become "", so the returned pair always holds two non-null
        // strings: index 0 is the code and index 1 is the description.
        String errCode = TextUtils.isEmpty(result.resultCode) ? "" : result.resultCode;
        String errDesc = TextUtils.isEmpty(result.resultDesc) ? "" : result.resultDesc;
        return new String[]{errCode, errDesc};
    }

    @Override
    protected void requestMergeDataWithFixedTime() {
        // The loop request runs only while the RPC update switch is on. The behaviour log is
        // written whenever the switch is on, even if requestData skips because no symbols are
        // registered.
        if (QEngineRPCSwitch.getInstance().getRPCUpdateSwitch()) {
            requestData();
            QEngineLogger.logBehave("RPC_LOOP_REQUEST", "QENGINE_DATATYPE_QUOTATION", "");
        }
    }

    public void onMergeDataSuccessFixedTime(Object result) {
        onMergeDataSuccessFixedTime((QuotationsResultPB) result);
    }

    /**
     * 本次数据可用的推送
     */
    public void onMergeDataSuccessFixedTime(final QuotationsResultPB result) {
        // A null result is logged and dropped, with no store write and no callback.
        if (result == null) {
            LoggerFactory.getTraceLogger().error(mTag, "onDataSuccessFixedTime.result=null");
            return;
        }
        LoggerFactory.getTraceLogger().info(mTag, "onDataSuccessFixedTime.result=" + result.toString());

        // The save runs synchronously before the post, so the store already holds this result when
        // the callbacks execute.
        saveDataToDB(result);

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                sendResultDataToCallback(result);
            }
        });
    }

    @Override
    protected void requestDataForOnce(List symbolList, QEngineSingleStrategy singleStrategy, QEngineDataCallback qEngineDataCallback) {
        // One-off requests pass an empty trigger type and carry the caller's own strategy and
        // callback to the response listener.
        requestData(symbolList, "", singleStrategy, qEngineDataCallback);
        QEngineLogger.logBehave("RPC_ONCE_REQUEST", "QENGINE_DATATYPE_QUOTATION", "");
    }

    /**
     * 从数据库读取数据
     */
    @Override
    protected void requestDataFromDataStore(final List symbolList, final QEngineSingleStrategy singleStrategy, final QEngineDataCallback qEngineDataCallback) {
        if (null != mDataStore) {
            // The query runs on the calling thread, and only the callback delivery is posted to
            // mHandler.
            final Map resultMap = mDataStore.queryDataBySymbolList(symbolList);
            if (resultMap != null && !resultMap.isEmpty()) {
                if (qEngineDataCallback != null && resultMap != null && resultMap.size() > 0) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Nothing is posted when the store returns null or an empty map, so
                            // the caller then receives no cache callback at all.
                            LoggerFactory.getTraceLogger().info(mTag, "Quotation本地缓存：" + resultMap.toString());
                            // refresh type 1: cached data
                            qEngineDataCallback.onSuccess(resultMap, mDataType, 1);
                        }
                    });
                }
            } else {
                LoggerFactory.getTraceLogger().info(mTag, "Quotation本地缓存为空");
            }
        }
    }

    public void onDataSuccessOnce(Object result, QEngineSingleStrategy singleStrategy, QEngineDataCallback qEngineDataCallback) {
        onDataSuccessOnce((QuotationsResultPB) result, singleStrategy, qEngineDataCallback);
    }

    public void onDataSuccessOnce(final QuotationsResultPB result, final QEngineSingleStrategy singleStrategy, final QEngineDataCallback qEngineDataCallback) {
        // Both the result and its value list must be non-null. Otherwise nothing is saved and the
        // callback is never called.
        if (result != null && result.value != null) {
            LoggerFactory.getTraceLogger().info(mTag, "onDataSuccessOnce.result=" + result.toString());
            saveDataToDB(result);
            //返回给业务方
            if (qEngineDataCallback != null) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Conversion happens inside the runnable on the handler's thread. The
                        // refresh type comes from singleStrategy, so a non-null callback needs a
                        // non-null strategy.
                        qEngineDataCallback.onSuccess(ModelConvertUtil.convertResultPBToQEngineModel(result.value, mLastDataTimeMap), mDataType, singleStrategy.getRefreshType());
                        LoggerFactory.getTraceLogger().info(mTag, "返回给业务方：onDataSuccessOnce.result=" + result.toString());
                    }
                });
            }
        } else {
            LoggerFactory.getTraceLogger().error(mTag, "onDataSuccessOnce.result=null");
        }
    }

    /**
     * Serves the timed loop: the request covers every symbol that currently has merge callbacks
     * registered.
     */
    private void requestData() {
        if (mMergeCallbackMap.isEmpty()) {
            LoggerFactory.getTraceLogger().info(mTag, "Quotation 发起请求->symbolList 为空，直接跳过");
        } else {
            List<String> symbolList = new ArrayList<>();
            // Copies the key set so the outgoing request list does not change if callbacks are
            // added or removed while the RPC is in flight.
            symbolList.addAll(mMergeCallbackMap.keySet());
            if (!symbolList.isEmpty()) {
                QEngineRPCHelper rpcHelper = new QEngineRPCHelper();
                // The listener flag true, with null trigger type, strategy and callback, marks
                // this as a merged response rather than one tied to a single caller.
                rpcHelper.setQEngineResponseListener(initQEngineMergeResponseListener(true, null, null, null));
                rpcHelper.doRpcRequest(initRpcRequest(symbolList), new QuotationListRunnable());
                LoggerFactory.getTraceLogger().info(mTag, "Quotation 发起请求->symbolList :" + symbolList.toString());
            } else {
                LoggerFactory.getTraceLogger().info(mTag, "Quotation 发起请求->symbolList 转换后为空，跳过请求");
            }
        }
    }

    /**
     * The caller's raw list is copied into a new List<String> before it is placed in the request,
     * so later edits to the caller's list do not reach it.
     */
    private void requestData(List symbolList, String triggerType, QEngineSingleStrategy strategy, QEngineDataCallback callback) {
        if (symbolList != null && !symbolList.isEmpty()) {
            List<String> symbolList_tmp = new ArrayList<>();
            symbolList_tmp.addAll(symbolList);
            if (!symbolList_tmp.isEmpty()) {
                QEngineRPCHelper rpcHelper = new QEngineRPCHelper();
                // The listener flag false, together with the caller's strategy and callback,
                // routes this response to that single caller.
                rpcHelper.setQEngineResponseListener(initQEngineMergeResponseListener(false, triggerType, strategy, callback));
                rpcHelper.doRpcRequest(initRpcRequest(symbolList_tmp), new QuotationListRunnable());
                LoggerFactory.getTraceLogger().info(mTag, "Quotation 发起请求->symbolList :" + symbolList_tmp.toString());
            } else {
                LoggerFactory.getTraceLogger().info(mTag, "Quotation 发起请求->symbolList 转换后为空，跳过请求");
            }
        } else {
            LoggerFactory.getTraceLogger().info(mTag, "Quotation 发起请求->symbolList 为空，直接跳过");
        }
    }

    public void onDataSuccessSync(final String symbol, String pb) {
        // The pushed payload is parsed from JSON into a QuotationPB. A parse result of null, or a
        // failed validity check on its symbol and date, ends the method silently.
        final QuotationPB quotation = JSONObject.parseObject(pb, QuotationPB.class);
        if (quotation != null && checkDataVaild(quotation.symbol, quotation.date)) {
            if (null != mDataStore) {
                // A save result of -1 stops processing before setLastData and before any callback.
                // When there is no store, both the save and setLastData are skipped but callbacks
                // are still notified.
                if(mDataStore.saveData(quotation) == -1){
                    return;
                }
                setLastData(symbol, quotation.date);
            }

            // The lookup uses the symbol parameter, not quotation.symbol, so callbacks are chosen
            // by the key the push arrived under.
            if (mMergeCallbackMap != null && mMergeCallbackMap.containsKey(symbol)) {
                List<QEngineDataCallback> callbacks = (List<QEngineDataCallback>) mMergeCallbackMap.get(symbol);
                if (callbacks != null && !callbacks.isEmpty()) {
                    // Each registered callback gets its own posted runnable, and each runnable
                    // converts the same parsed quotation separately.
                    for (final QEngineDataCallback qeCallback : callbacks) {
                        if (qeCallback != null && mHandler != null) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    LoggerFactory.getTraceLogger().info("QEMonitor", "快照Sync数据返回到业务：" + quotation.date);
                                    // refresh type 4: sync data
                                    qeCallback.onSuccess(ModelConvertUtil.convertResultPBToQEngineModel(quotation), mDataType, 4);
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Run by QEngineRPCHelper with the request built by initRpcRequest as its first argument. Any
     * other first argument fails the cast. Because the class is static, it holds no reference to a
     * manager.
     */
    public static class QuotationListRunnable implements RpcRunnable {
        @Override
        public QuotationsResultPB execute(Object... mArgs) {
            SymbolBatchRequestPB mRequestPB = (SymbolBatchRequestPB) mArgs[0];
            QuotationManager quotationManager = RpcUtil.getRpcProxy(QuotationManager.class);
            return quotationManager.mgetLatestQuotations(mRequestPB);
        }
    }

    /**
     * The given list is assigned to the request without copying, and the format is always set to
     * 2.
     */
    public SymbolBatchRequestPB initRpcRequest(List symbolList) {
        SymbolBatchRequestPB request = new SymbolBatchRequestPB();
        request.symbols = symbolList;
        request.format = 2;
        return request;
    }
}
