/*
 * Groups a tag, an untyped symbol list, a strategy, a data callback and an init-finished flag that
 * starts false.
 */
package com.belrovia.wealth.qengine.logic.model;

import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;

import java.util.List;

public class QEngineManagerModel extends QEngineBaseModel {
    public String tag;
    public List symbolList;
    public QEngineSingleStrategy strategy;
    public QEngineDataCallback callback;
    public boolean isInitFinish = false;
}
