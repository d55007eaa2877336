package com.alipay.mstockprod.biz.service.gw.api.stockcode;

import com.alipay.mstockprod.biz.service.gw.request.stockcode.StockCodeListQueryRequest;
import com.alipay.mstockprod.biz.service.gw.result.stockcode.StockCodeListQueryResult;

/**
 * The stock code search of the quotation server, reached through the rpc proxy.
 */
public interface StockCodeQueryManager {
    StockCodeListQueryResult queryStockCodeList(StockCodeListQueryRequest request);
}
