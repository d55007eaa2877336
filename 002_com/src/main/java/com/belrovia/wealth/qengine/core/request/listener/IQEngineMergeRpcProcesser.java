/*
 * Callback contract for merged RPC pulls: handlers for the three fixed-time outcomes (the success
 * payload, an exception with its task, or an error code and message), plus a factory for the
 * response listener a request reports to.
 */
package com.belrovia.wealth.qengine.core.request.listener;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;

/**
 * 拉取数据成功后的回调处理
 *
 */

public interface IQEngineMergeRpcProcesser {


    public void onMergeDataSuccessFixedTime(Object object);

    public void onMergeExceptionFixedTime(Exception e, RpcTask task);

    public void onMergeFailFixedTime(String errorCode, String errorMessage);

    public IQEngineResponseListener initQEngineMergeResponseListener(boolean isImmediate,
                                                                     String localErrorCode,
                                                                     QEngineSingleStrategy singleStrategy,
                                                                     QEngineDataCallback dataCallback);

}
