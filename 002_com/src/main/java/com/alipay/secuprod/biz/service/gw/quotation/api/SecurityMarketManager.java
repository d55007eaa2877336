/*
 * Declares one lookup that maps a StockMarketRequest to a StockMarketResult holding the markets'
 * current trading states.
 */
package com.alipay.secuprod.biz.service.gw.quotation.api;

import com.alipay.secuprod.biz.service.gw.quotation.request.StockMarketRequest;
import com.alipay.secuprod.biz.service.gw.quotation.result.StockMarketResult;

public interface SecurityMarketManager {

    /**
     * 品种市场游戏状态查询
     * 美股、A股、港股实时的市场交易状态（开盘/收盘/盘前/盘后）
     * @return StockMarketResult
     */
    public StockMarketResult queryMarketStateList(StockMarketRequest request);

}
