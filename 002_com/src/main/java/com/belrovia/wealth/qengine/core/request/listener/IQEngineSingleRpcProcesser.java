/*
 * Callback contract for single-strategy RPC pulls: fixed-time handlers for success, exception and
 * failure, each carrying a local error code, plus a factory that builds the response listener for
 * a strategy and its data callback.
 */
package com.belrovia.wealth.qengine.core.request.listener;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;

/**
 * 拉取数据成功后的回调处理
 *
 */

public interface IQEngineSingleRpcProcesser {


    public void onDataSuccessFixedTime(Object basePB, QEngineSingleStrategy singleStrategy, String localErrorCode);

    public void onDataExceptionFixedTime(Exception e, RpcTask task, String localErrorCode, int callType);

    public void onDataFailFixedTime(String errorCode, String errorMessage, String localErrorCode, int callType);

    public IQEngineResponseListener initQEngineResponseListener(String localErrorCode,
                                                                QEngineSingleStrategy singleStrategy,
                                                                QEngineDataCallback dataCallback);

}
