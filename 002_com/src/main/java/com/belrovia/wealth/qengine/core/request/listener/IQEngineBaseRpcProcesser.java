package com.belrovia.wealth.qengine.core.request.listener;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;

/**
 * qegine的rpc处理监听器
 *
 */

public interface IQEngineBaseRpcProcesser {


    /**
     * 数据到达，onSucess
     */
    public void onDataSuccessOnce(Object basePB, QEngineSingleStrategy singleStrategy,
                                  QEngineDataCallback dataCallback);

    /**
     * 数据到达，onException
     */
    public void onDataExceptionOnce(Exception e, RpcTask task, QEngineDataCallback dataCallback,
                                    int type);

    /**
     * 数据到达，onFail
     */
    public void onDataFailOnce(QEngineDataCallback dataCallback, String errorCode,
                               String errorMessage, int type);

    /**
     * 切换到同步结果,onSuccess
     */
    public void onDataSuccessSync(String localErrorCode, String localErrorMessage);

}
