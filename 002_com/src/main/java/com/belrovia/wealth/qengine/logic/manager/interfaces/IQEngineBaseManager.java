/*
 * Contract for starting repeated real-time requests for a symbol list under a strategy key, with a
 * per-request strategy and a data callback.
 */
package com.belrovia.wealth.qengine.logic.manager.interfaces;

import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;

import java.util.List;

/**
 * 提供单独请求的管理类
 */
public interface IQEngineBaseManager {
    void requestDataInRealTime(List symbolList, String strategy, QEngineSingleStrategy singleStrategy,
                               QEngineDataCallback callback);
}
