/*
 * Fetches security info for a list of symbols, either from a local data store or through a batch
 * RPC, and hands the results to callbacks on mHandler's thread. RPC requests go through
 * requestData, which builds a SymbolBatchRequestPB with initRpcRequest and runs it with
 * SecuInfoBatchRunnable under a QEngineRPCHelper whose response listener comes from the base
 * class. Successful responses reach onDataSuccessOnce or onDataSuccessFixedTime. Both save the
 * list into mDataStore first and then convert it with mLastDataTimeMap before delivery. Fixed-time
 * results are routed by requestID through mManagerModelMap, while one-off results go to the
 * callback passed in with the request.
 */
package com.belrovia.wealth.qengine.logic.manager;

import android.text.TextUtils;

import com.alipay.mfinquotationprod.biz.service.gw.quotation.api.SecuInfoManager;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.request.SymbolBatchRequestPB;
import com.alipay.mfinquotationprod.biz.service.gw.quotation.result.SecuInfoListResultPB;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.datastore.QEngineDataStoreHelper;
import com.belrovia.wealth.qengine.core.request.helper.QEngineRPCHelper;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.core.utils.ModelConvertUtil;
import com.belrovia.wealth.qengine.logic.config.QEngineRPCSwitch;
import com.belrovia.wealth.qengine.logic.manager.base.QEngineBaseSingleManager;
import com.belrovia.wealth.qengine.logic.model.QEngineManagerModel;
import com.belrovia.wealth.qengine.logic.monitor.QEngineLogger;

import java.util.List;
import java.util.Map;

public class QEngineSecuInfoManager extends QEngineBaseSingleManager {

    /**
     * The store is looked up with the same category and the same value 2 that go to the base
     * constructor, so cache reads and writes share one store per category.
     */
    public QEngineSecuInfoManager(int category) {
        super(category, 2);
        mTag = "QEngineSecuInfoManager";
        mDataType = 1024;
        mDataStore = QEngineDataStoreHelper.getQEngineDataStoreWithDataType(category, 2);
    }

    @Override
    protected void requestDataWithFixedTime(final List symbolList, String requestID,
            final QEngineSingleStrategy strategy) {
        // While the RPC update switch is off, a looping refresh sends nothing and logs nothing. No
        // callback is passed because fixed-time results are delivered through the model registered
        // under requestID.
        if (QEngineRPCSwitch.getInstance().getRPCUpdateSwitch()) {
            requestData(symbolList, requestID, strategy, null);
            QEngineLogger.logBehave("RPC_LOOP_REQUEST", "QENGINE_DATATYPE_SECUINFO", "");
        }
    }

    @Override
    protected void requestDataForOnce(final List symbolList, final QEngineSingleStrategy strategy,
            final QEngineDataCallback callback) {
        // One-off requests carry an empty requestID because their result goes straight to the
        // given callback rather than to a registered manager model.
        requestData(symbolList, "", strategy, callback);
        QEngineLogger.logBehave("RPC_ONCE_REQUEST", "QENGINE_DATATYPE_SECUINFO", "");
    }

    @Override
    protected void requestDataFromDataStore(final List symbolList, final QEngineSingleStrategy strategy,
            final QEngineDataCallback callback) {
        // If there is no store, or the cache has nothing for these symbols, the callback is never
        // called, so callers must not wait on it after a cache miss.
        if (mDataStore == null) {
            return;
        }
        final Map resultMap = mDataStore.queryDataBySymbolList(symbolList);

        if (resultMap == null || resultMap.isEmpty()) {
            LoggerFactory.getTraceLogger().info("QEngineServer_manager", "SecuInfo本地缓存为空");
            return;
        }
        if (callback != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    LoggerFactory.getTraceLogger().info("QEngineServer_manager",
                            "SecuInfo本地缓存：" + resultMap.toString());

                    // Cached results are reported with refresh type 1, while RPC results use the
                    // strategy's refresh type or 2.
                    callback.onSuccess(resultMap, mDataType, 1);
                }
            });
        }
    }

    private void requestData(List symbolList, String requestID, QEngineSingleStrategy strategy,
            QEngineDataCallback callback) {
        // A null or empty symbol list returns before any RPC is built, so no request is sent and
        // no callback fires.
        if ((symbolList == null) || (symbolList.isEmpty())) {
            return;
        }
        QEngineRPCHelper rpcHelper = new QEngineRPCHelper();
        // The listener is set before doRpcRequest so that the response can be tied back to this
        // requestID, strategy and callback.
        rpcHelper.setQEngineResponseListener(initQEngineResponseListener(requestID, strategy, callback));
        rpcHelper.doRpcRequest(initRpcRequest(symbolList, strategy), new SecuInfoBatchRunnable());
        LoggerFactory.getTraceLogger().info("QengineLog", "SecuInfo 发起请求->symbolList:" + symbolList.toString());
    }

    @Override
    protected boolean isSupportRPCLoop() {
        return true;
    }

    @Override
    protected boolean isSupportSync() {
        return false;
    }

    public void onDataSuccessOnce(final SecuInfoListResultPB result, final QEngineSingleStrategy strategy,
            final QEngineDataCallback callback) {
        // A null result or a null value list is logged and dropped: nothing is saved and the
        // callback is not called.
        if (result == null || result.value == null) {
            LoggerFactory.getTraceLogger().error(mTag, "onDataSuccessOnce.result=null");
            return;
        }
        LoggerFactory.getTraceLogger().info(mTag, "onDataSuccessOnce.result=" + result.toString());
        // Saving runs on the calling thread before the post, so the store is updated even when the
        // callback is null.
        saveDataList(result.value);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    /* 一次性请求结果 */
                    callback.onSuccess(ModelConvertUtil.convertResultPBToQEngineSecuInfoModel(result.value,
                            mLastDataTimeMap), mDataType, strategy.getRefreshType());
                }
            }
        });
    }

    /**
     * The cast throws ClassCastException if result is not a SecuInfoListResultPB. A null result
     * passes through to the typed overload, which handles it.
     */
    public void onDataSuccessOnce(Object result, QEngineSingleStrategy strategy, QEngineDataCallback callback) {
        onDataSuccessOnce((SecuInfoListResultPB) result, strategy, callback);
    }

    public void onDataSuccessFixedTime(final SecuInfoListResultPB result,
            QEngineSingleStrategy strategy, String requestID) {
        if (result == null || result.value == null) {
            LoggerFactory.getTraceLogger().error(mTag, "onDataSuccessFixedTime.result=null");
            return;
        }
        LoggerFactory.getTraceLogger().info(mTag, "onDataSuccessFixedTime.result=" + result.toString());
        // The result is cached even when no manager model is registered under requestID, so later
        // store reads still see it.
        saveDataList(result.value);
        if (isManagerMapEmpty() || !mManagerModelMap.containsKey(requestID)) {
            return;
        }
        // The model is read before posting, so the runnable delivers to the model found at
        // response time even if the map changes afterwards.
        final QEngineManagerModel managerModel = mManagerModelMap
                .get(requestID);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (managerModel != null) {
                    if (managerModel.callback != null) {
                        LoggerFactory.getTraceLogger().info(mTag, "返回给业务方：QEngineSecuInfoManager.result=" + result.value.size() + "条数据");
                        managerModel.callback
                                .onSuccess(
                                        ModelConvertUtil
                                                .convertResultPBToQEngineSecuInfoModel(
                                                        result.value, mLastDataTimeMap),
                                        mDataType,
                                        2);

                    }
                }
            }
        });
    }

    public void onDataSuccessFixedTime(Object result, QEngineSingleStrategy strategy, String requestID) {
        onDataSuccessFixedTime((SecuInfoListResultPB) result, strategy, requestID);
    }

    @Override
    public void onDataSuccessSync(String requestID, String symbolID) {
    }

    private void saveDataList(List dataList) {
        if (mDataStore != null) {
            mDataStore.saveDataList(dataList);
        }
    }

    /**
     * A null or empty code or description becomes an empty string, so the caller always gets a
     * two-element array with no nulls. result itself must not be null.
     */
    protected String[] getErrorCodeAndDesc(SecuInfoListResultPB result) {
        String[] errorResult = new String[2];
        errorResult[0] = TextUtils.isEmpty(result.resultCode) ? "" : result.resultCode;
        errorResult[1] = TextUtils.isEmpty(result.resultDesc) ? "" : result.resultDesc;
        return errorResult;
    }

    @Override
    protected String[] getErrorCodeAndDesc(Object result) {
        return getErrorCodeAndDesc((SecuInfoListResultPB) result);
    }

    /**
     * SecuInfo 批量 Rpc 请求
     */
    public static class SecuInfoBatchRunnable implements RpcRunnable {

        @Override
        public SecuInfoListResultPB execute(Object... args) {
            // args[0] must be the SymbolBatchRequestPB built by initRpcRequest. Any other type
            // makes the cast fail.
            SymbolBatchRequestPB rpcRequest = (SymbolBatchRequestPB) args[0];
            SecuInfoManager securityManager = RpcUtil.getRpcProxy(SecuInfoManager.class);
            return securityManager.mgetSecuInfo(rpcRequest);
        }
    }

    /**
     * strategy must be non-null because its date is copied into the request. The symbol list is
     * assigned by reference.
     */
    public SymbolBatchRequestPB initRpcRequest(List symbolList, QEngineSingleStrategy strategy) {
        SymbolBatchRequestPB rpcRequest = new SymbolBatchRequestPB();
        rpcRequest.symbols = symbolList;
        rpcRequest.format = 2;
        rpcRequest.date = strategy.getDate();
        return rpcRequest;
    }
}
