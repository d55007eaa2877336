package com.belrovia.wealth.qengine.core.datastore;

import com.belrovia.wealth.qengine.logic.model.QEngineTicksResultModel;

/**
 * Base for tick stores. Each subclass decides how symbol, date and limit in the condition select
 * rows, and what the delete result means.
 */
public abstract class QEngineBaseTicksDataStore {

    /**
     * 根据symbol，date，limit 查询数据
     *
     * @param conditionModel 查询条件
     */
    public abstract QEngineTicksResultModel queryDataBySymbolAndDate(QEngineQueryCondition conditionModel);


    /**
     * 根据symbol 删除某一天对应的数据
     *
     * @param symbol
     * @param date
     */
    public abstract boolean deleteDealItemsByDate(String symbol, long date);

    /**
     * 根据symbol 删除所有数据
     *
     * @param symbol
     */
    public abstract void deleteAllDataBySymbol(String symbol);

}
