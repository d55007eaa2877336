package com.alipay.secuprod.biz.service.gw.market.api;

import com.alipay.secuprod.biz.service.gw.market.request.MidPageCardRequest;
import com.alipay.secuprod.biz.service.gw.market.result.lego.StockDetailIndexComponentResult;

/**
 * 沪深港股详情页面相关接口管理
 */
public interface StockDetailManager {
    /**
     * 个股详情的指数成分
     */
    public StockDetailIndexComponentResult getStockIndexComponent(MidPageCardRequest request);
     
}
