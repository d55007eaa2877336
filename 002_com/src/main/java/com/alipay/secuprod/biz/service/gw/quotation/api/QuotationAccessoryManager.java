/*
 * Declares the secondary quotation lookups: navigation, market-sector lists and their "more"
 * pages, promotion messages, hot industries, tick-by-tick trades and stock capital flow. Each
 * method maps its own request type to a result. The two sector methods share
 * QuotationMarketPlateResult, so a first page and its follow-up pages come back in one shape. The
 * interface fixes no call order and no method takes another's output as input.
 */
package com.alipay.secuprod.biz.service.gw.quotation.api;

import com.alipay.secuprod.biz.service.gw.quotation.request.MarketPromotionMessagesRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.QuotationMarketPlateMoreRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.QuotationMarketPlateRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.QuotationNavigationRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.QuotationProfessionStockListRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.QuotationStockCapitalFlowRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.QuotationTickRequest;
import com.alipay.secuprod.biz.service.gw.quotation.result.MarketPromotionMessagesResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.ProfessionStocksQueryResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.QuotationMarketPlateResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.QuotationNavigationResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.QuotationStockCapitalFlowResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.QuotationTickResult;

/**
 * Implementations must supply all seven methods. A field added to QuotationMarketPlateResult
 * reaches both the sector list and the sector "more" responses, since each returns that type. The
 * request classes, by contrast, are distinct per method, so changing one request touches only its
 * own lookup. Results for tick data and capital flow are separate types, so their shapes can
 * change without affecting the list queries.
 */
public interface QuotationAccessoryManager {

    /**
     * 查询行情导航
     * @param request 请求参数
     * @return 返回结果
     */
    public QuotationNavigationResult queryQuotationNavigation(QuotationNavigationRequest request);

    /**
     * 查询行情板块列表
     * @param request
     * @return QuotationMarketPlateResult
     */
    public QuotationMarketPlateResult queryQuotationMarketPlateResult(QuotationMarketPlateRequest request);

    /**
     * 查询行情板块列表更多
     * @param request
     * @return QuotationMarketPlateResult
     */
    public QuotationMarketPlateResult queryQuotationMarketPlateMoreResult(QuotationMarketPlateMoreRequest request);

    /**
     * 查询行情营销消息
     * @param request
     * @return MarketPromotionMessagesResult
     */
    public MarketPromotionMessagesResult queryPromotionMessages(MarketPromotionMessagesRequest request);

    /**
     * 热门行业查询接口
     *
     * @param request
     * @return
     */
    public ProfessionStocksQueryResult queryHotProfessionStocks(QuotationProfessionStockListRequest request);

    /**
     * 分时成交查询
     * @param request
     * @return
     */
    public QuotationTickResult queryQuotationTick(QuotationTickRequest request);

    /**
     * 股票资金流动
     * @param request
     * @return
     */
    public QuotationStockCapitalFlowResult queryStockCapitalFlow(QuotationStockCapitalFlowRequest request);

}
