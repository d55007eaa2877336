package com.alipay.secuprod.biz.service.gw.market.api;

import com.alipay.secuprod.biz.service.gw.market.request.MidPageCardRequest;
import com.alipay.secuprod.biz.service.gw.market.result.lego.StockIndexCardResult;
import com.alipay.secuprod.biz.service.gw.market.result.lego.StockMarketDescResult;

/**
 * 股票市场相关接口
 */
public interface StockMarketManager {
    /**
     * 获取股票市场全局描述信息
     */
    public StockMarketDescResult getMarketDesc(MidPageCardRequest request);
    
    /**
     * 获取股票市场指数信息
     */
    public StockIndexCardResult getStockIndex(MidPageCardRequest request);
}
