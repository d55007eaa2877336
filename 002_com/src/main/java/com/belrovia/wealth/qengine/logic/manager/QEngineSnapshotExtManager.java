/*
 * Fetches security indicator data for lists of symbols over RPC, either on a repeating timer for
 * every symbol keyed in mMergeCallbackMap or once for a caller's list, and can also answer from
 * the local data store. Each request path builds a SymbolBatchRequestPB, attaches a response
 * listener to a new QEngineRPCHelper, and runs the call through SnapshotExtRunnable. Success
 * handlers save results to mDataStore and post conversion and callbacks through mHandler. The
 * constructor must set mTag, mDataType and mDataStore, because every other method reads them.
 */
package com.belrovia.wealth.qengine.logic.manager;

import android.text.TextUtils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.api.SecuIndicatorManager;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.SymbolBatchRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.SecuIndicatorInfoResultPB;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.datastore.QEngineDataStoreHelper;
import com.belrovia.wealth.qengine.core.request.helper.QEngineRPCHelper;
import com.belrovia.wealth.qengine.core.request.listener.IQEngineResponseListener;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.core.utils.ModelConvertUtil;
import com.belrovia.wealth.qengine.core.utils.QEngineDataBaseUtil;
import com.belrovia.wealth.qengine.logic.config.QEngineRPCSwitch;
import com.belrovia.wealth.qengine.logic.manager.base.QEngineBaseMergeManager;
import com.belrovia.wealth.qengine.logic.monitor.QEngineLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Description : 快照扩展信息实现类
 */
public class QEngineSnapshotExtManager extends QEngineBaseMergeManager<SymbolBatchRequestPB, SecuIndicatorInfoResultPB> {

    @Override
    protected void saveDataToDB(Object resultObject) {
        // The cast assumes a SecuIndicatorInfoResultPB; any other type throws ClassCastException.
        // Saving is skipped when the constructor's store lookup produced no store.
        SecuIndicatorInfoResultPB result = (SecuIndicatorInfoResultPB) resultObject;
        if (null != mDataStore) {
            QEngineDataBaseUtil.saveSecuIndicatorDataList(mDataStore, result);
        }
    }

    @Override
    protected String[] getErrorCodeAndDesc(Object resp) {
        // Null or empty code and description both become "", so the array always holds two
        // non-null strings.
        SecuIndicatorInfoResultPB result = (SecuIndicatorInfoResultPB) resp;
        return new String[]{
                TextUtils.isEmpty(result.resultCode) ? "" : result.resultCode,
                TextUtils.isEmpty(result.resultDesc) ? "" : result.resultDesc
        };
    }

    @Override
    protected Map convertResultPBToQEngineModel(Object resultObject) {
        // mLastDataTimeMap is handed to the converter alongside the result's value list and
        // timestamp, so conversion can use the shared per-symbol time state.
        SecuIndicatorInfoResultPB result = (SecuIndicatorInfoResultPB) resultObject;
        //此处可能抛出异常
        return ModelConvertUtil.convertResultPBToQEngineModel(result.value, result.timeStamp, mLastDataTimeMap);
    }

    /**
     * 定时器发起请求
     */
    private void requestData() {
        // The timer path requests exactly the symbols currently keyed in mMergeCallbackMap; with
        // no keys, no RPC is made.
        if (mMergeCallbackMap.isEmpty()) {
            LoggerFactory.getTraceLogger().info(mTag, "SnapshotExt 发起请求->symbolList 为空，直接跳过");
        } else {
            List<String> symbolList = new ArrayList<>();
            // The keys are copied into a new list, so the request does not depend on later changes
            // to the map.
            symbolList.addAll(mMergeCallbackMap.keySet());
            if (!symbolList.isEmpty()) {
                QEngineRPCHelper rpcHelper = new QEngineRPCHelper();
                // Loop mode passes true with no key, strategy or callback, unlike the single
                // request path, which passes false and its caller's values.
                IQEngineResponseListener responseReceiver = initQEngineMergeResponseListener(true, null, null, null);
                rpcHelper.setQEngineResponseListener(responseReceiver);
                rpcHelper.doRpcRequest(initRpcRequest(symbolList), new SnapshotExtRunnable());

                LoggerFactory.getTraceLogger().info(mTag, "SnapshotExt 发起请求->symbolList :" + symbolList.toString());
            } else {
                LoggerFactory.getTraceLogger().info(mTag, "SnapshotExt 发起请求->symbolList 转换后为空，跳过请求");
            }
        }
    }

    /**
     * 单次触发发起请求
     */
    private void requestData(List<String> sourceSymbols, String sourceKey, QEngineSingleStrategy strategy, QEngineDataCallback callback) {
        // Null and empty input both end here without a request or any callback call.
        if (null == sourceSymbols || sourceSymbols.isEmpty()) {
            LoggerFactory.getTraceLogger().info(mTag, "SnapshotExt 发起请求->symbolList 为空，直接跳过");
        } else {
            List<String> symbolList = new ArrayList<>();
            symbolList.addAll(sourceSymbols);
            if (!symbolList.isEmpty()) {
                QEngineRPCHelper rpcHelper = new QEngineRPCHelper();
                IQEngineResponseListener responseReceiver = initQEngineMergeResponseListener(false, sourceKey, strategy, callback);
                rpcHelper.setQEngineResponseListener(responseReceiver);
                // The request is built from sourceSymbols itself; the copied list is only used for
                // the log line.
                rpcHelper.doRpcRequest(initRpcRequest(sourceSymbols), new SnapshotExtRunnable());
                LoggerFactory.getTraceLogger().info(mTag, "SnapshotExt 发起请求->symbolList :" + symbolList.toString());
            } else {
                LoggerFactory.getTraceLogger().info(mTag, "SnapshotExt 发起请求->symbolList 转换后为空，跳过请求");
            }
        }
    }

    public QEngineSnapshotExtManager(int type) {
        // The 3 given to the base class matches the 3 used for the data store lookup below.
        super(type, 3);
        mTag = "QEngineSnapshotExtManager";
        //设置消息标签mDataType
        mDataType = 2;
        //设置mDataStore
        mDataStore = QEngineDataStoreHelper.getQEngineDataStoreWithDataType(type, 3);
    }

    public SymbolBatchRequestPB initRpcRequest(List<String> symbolList) {
        SymbolBatchRequestPB request = new SymbolBatchRequestPB();
        // The caller's list is assigned directly, not copied.
        request.symbols = symbolList;
        request.format = 2;
        return request;
    }

    @Override
    protected boolean isSupportRPCLoop() {
        // Returning true enables the timed loop that reaches requestMergeDataWithFixedTime.
        return true;
    }

    @Override
    protected boolean isSupportSync() {
        // Sync is reported as unsupported, which fits the empty onDataSuccessSync below.
        return false;
    }

    @Override
    public void onDataSuccessSync(String symbolsMD5, String requestKey) {
        //空实现
    }

    public void onDataSuccessOnce(Object result, QEngineSingleStrategy strategy, QEngineDataCallback callback) {
        // Casts and delegates to the typed overload; a wrong type throws ClassCastException.
        onDataSuccessOnce((SecuIndicatorInfoResultPB) result, strategy, callback);
    }

    public void onDataSuccessOnce(final SecuIndicatorInfoResultPB result, final QEngineSingleStrategy strategy, final QEngineDataCallback callback) {
        // A missing result or value list only logs an error, so the callback is never called for
        // it.
        if (null == result || result.value == null) {
            LoggerFactory.getTraceLogger().error(mTag, "onDataSuccessOnce.result=null");
        } else {
            LoggerFactory.getTraceLogger().info(mTag, "onDataSuccessOnce.result=" + result.toString());
            // Unlike saveDataToDB, this save does not check mDataStore for null first.
            QEngineDataBaseUtil.saveSecuIndicatorDataList(mDataStore, result);
            if (null != callback) {
                // Conversion and onSuccess run inside the posted Runnable, on the handler's
                // thread. strategy must be non-null there, because getRefreshType is called on it.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(ModelConvertUtil.convertResultPBToQEngineModel(result.value, result.timeStamp, mLastDataTimeMap), mDataType, strategy.getRefreshType());
                        LoggerFactory.getTraceLogger().info(mTag, "返回给业务方：onDataSuccessOnce->QEngineSnapshotExtManager.result=" + result.value.size() + "条数据");
                    }
                });
            }
        }
    }

    public void onMergeDataSuccessFixedTime(Object result) {
        onMergeDataSuccessFixedTime((SecuIndicatorInfoResultPB) result);
    }

    public void onMergeDataSuccessFixedTime(final SecuIndicatorInfoResultPB result) {
        // A null result is logged, and neither saving nor callback delivery happens.
        if (null == result) {
            LoggerFactory.getTraceLogger().error(mTag, "onDataSuccessFixedTime.result=null");
        } else {
            LoggerFactory.getTraceLogger().info(mTag, "onDataSuccessFixedTime.result=" + result.toString());
            // The data is saved before the callback delivery is posted, so callbacks run after the
            // store has been written.
            saveDataToDB(result);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // sendResultDataToCallback runs on the handler's thread, matching the single
                    // request path.
                    sendResultDataToCallback(result);
                }
            });
        }
    }

    @Override
    protected void requestDataForOnce(List<String> sourceSymbols, QEngineSingleStrategy strategy, QEngineDataCallback callback) {
        // An empty string is passed as sourceKey, since one-off requests have no merge key.
        requestData(sourceSymbols, "", strategy, callback);
        QEngineLogger.logBehave("RPC_ONCE_REQUEST", "QENGINE_DATATYPE_SNAPSHOTEXT", "");
    }

    @Override
    protected void requestMergeDataWithFixedTime() {
        // When the RPC update switch is off, the tick sends no request and logs no behaviour
        // event.
        if (QEngineRPCSwitch.getInstance().getRPCUpdateSwitch()) {
            requestData();
            QEngineLogger.logBehave("RPC_LOOP_REQUEST", "QENGINE_DATATYPE_SNAPSHOTEXT", "");
        }
    }

    @Override
    protected void requestDataFromDataStore(final List<String> sourceSymbols, final QEngineSingleStrategy strategy, final QEngineDataCallback callback) {
        if (mDataStore != null) {
            // Only the requested symbols are looked up; a null store skips the lookup entirely.
            final Map map = mDataStore.queryDataBySymbolList(sourceSymbols);
            // An empty cache gives the caller no callback at all, not an empty result.
            if (null == map || map.isEmpty()) {
                LoggerFactory.getTraceLogger().info(mTag, "SnapshotExt本地缓存为空");

            } else {
                if (null != callback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            LoggerFactory.getTraceLogger().info(mTag, "返回给业务方：requestDataFromDataStore->QEngineSnapshotExtManager.result=" + map.size() + "条数据");
                            // The refresh type here is fixed at 1, while the RPC paths use
                            // strategy.getRefreshType().
                            callback.onSuccess(map, mDataType, 1);
                        }
                    });

                }
            }
        }
    }

    /**
     * 自定义Runnable
     */
    public static class SnapshotExtRunnable implements RpcRunnable {
        @Override
        public SecuIndicatorInfoResultPB execute(Object... args) {
            // The request is expected as the first argument; a different type throws
            // ClassCastException.
            final SymbolBatchRequestPB onceRequest = (SymbolBatchRequestPB) args[0];
            // A gateway proxy is fetched each time the call executes, and its result is returned
            // unchanged.
            final SecuIndicatorManager quotationRequest = RpcUtil.getRpcProxy(SecuIndicatorManager.class);
            return quotationRequest.mgetSecuIndicatorInfo(onceRequest);
        }
    }
}
