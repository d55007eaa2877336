package com.alipay.secuprod.biz.service.gw.stock.api;

import com.alipay.secuprod.biz.service.gw.market.request.MidPageCardRequestPB;
import com.alipay.secuprod.biz.service.gw.stock.result.StockDetailToolsResultPB;
import com.alipay.secuprod.biz.service.gw.stock.result.StockMarketToolsResultPB;

/**
 * 小应用特性
 */
public interface StockToolsManager {

    /**
     * 获取盘中工具列表，返回具体的工具小应用信息.
     */
    public StockMarketToolsResultPB getMarketTools(MidPageCardRequestPB request);

    /**
     * 获取个股详情工具列表，返回具体的工具小应用信息.
     */
    public StockDetailToolsResultPB getDetailTools(MidPageCardRequestPB request);

}
