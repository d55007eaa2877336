/*
 * Runs the stock code RPC: execute reads a StockCodeListQueryRequest from its first parameter and
 * returns queryStockCodeList's result from a proxy obtained through RpcUtil.
 */
package com.belrovia.wealth.stock.search;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mstockprod.biz.service.gw.api.stockcode.StockCodeQueryManager;
import com.alipay.mstockprod.biz.service.gw.request.stockcode.StockCodeListQueryRequest;

public class SearchActivity$SearchRunnable implements RpcRunnable {

    public Object execute(Object[] param) {
        StockCodeQueryManager stockCodeQueryManager = RpcUtil.getRpcProxy(StockCodeQueryManager.class);
        return stockCodeQueryManager.queryStockCodeList((StockCodeListQueryRequest) param[0]);
    }
}
