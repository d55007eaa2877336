/*
 * Lifecycle that every manager implements: register binds a caller object and callback to a
 * strategy key, unRegister drops one key, unRegisterAll drops all, and forceSaveAll takes a
 * background flag.
 */
package com.belrovia.wealth.qengine.logic.manager.interfaces;

import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;

/**
 *
 * 管理类的接口，所有的方法都是管理类必须实现的
 */
public interface IQEngineManager {
    /**
     * 注册
     * @param clazz
     * @param strategy
     * @param singleStrategy 单独请求的策略
     * @param callback
     */
    void register(Object clazz, String strategy, QEngineSingleStrategy singleStrategy, QEngineDataCallback callback);
    /**
     * 取消注册
     */
    void unRegister(String strategy);
    void unRegisterAll();
    void forceSaveAll(boolean onBackground);
}
