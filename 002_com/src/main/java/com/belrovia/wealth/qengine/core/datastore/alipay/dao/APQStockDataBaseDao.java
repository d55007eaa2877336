/*
 * Generic contract for a local stock-cache store: batch upsert, lookup by symbol, list lookup,
 * full clear.
 */
package com.belrovia.wealth.qengine.core.datastore.alipay.dao;

import java.util.List;

public interface APQStockDataBaseDao<T> {

    public void createOrUpdate(List<T> datas);

    public T query(String symbol);

    public List<T> queryList(List<String> symbols);

    public void clearAllData();
}
