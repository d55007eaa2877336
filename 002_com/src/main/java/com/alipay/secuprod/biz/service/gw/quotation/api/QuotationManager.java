/*
 * Declares the core quotation queries: time-zone config, index lists and rise/fall counts, and
 * real-time and trade-side details. It also covers the intraday trend and its overlay, candlestick
 * history, the turnover summary and sunrise/sunset times. Several methods share request types:
 * QutationDetailRequest drives the detail, indicator and more-detail calls, and
 * QuotationConfRequest drives both the config and sun-time calls. A caller can therefore build one
 * request and reuse it across each group. Return types also overlap, since queryIndexList and
 * queryQuotationIndex both yield QuotationIndexResult.
 */
package com.alipay.secuprod.biz.service.gw.quotation.api;

import com.alipay.secuprod.biz.service.gw.quotation.request.PlateQuotationUpDownRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.QuotaionIndexListRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.QuotationConfRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.QuotationSelfStockRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.QutationDetailRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.StockCandlestickRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.StockTrendRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.SuperimposedInfoRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.TradeQuotationDetailRequest;
import com.alipay.secuprod.biz.service.gw.quotation.request.TurnOverSummaryRequest;
import com.alipay.secuprod.biz.service.gw.quotation.result.PlateQuotationUpDownResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.QuotationConfResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.QuotationDetailMoreResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.QuotationDetailResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.QuotationIndexResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.QuotationSelfStockResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.QuotationSunTimeResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.StockCandlestickResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.StockTrendResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.SuperimposedStockTrendResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.TradeQuotationDetailResult;
import com.alipay.secuprod.biz.service.gw.quotation.result.TurnOverSummaryResult;

/**
 * Each of the thirteen methods is a single request-to-result call, and the interface holds no
 * state and sets no call order. QuotationIndexResult serves both the index list keyed by
 * QuotaionIndexListRequest and the per-stock indicator query, so a field added for one appears in
 * the other's responses too. Likewise, changing QutationDetailRequest changes the inputs of three
 * methods at once, and changing QuotationConfRequest affects both the config and sun-time lookups.
 * queryTradeQuotationDetailByStockId and queryQuotationDetailByStockId take different request
 * types and return different results, so they are not interchangeable even though both look up
 * details by stock id.
 */
public interface QuotationManager {

    /**
     * 查询行情时区
     * @param request 请求参数
     * @return 行情时区结果
     */
    public QuotationConfResult queryQuotationConf(QuotationConfRequest request);

    /**
     * 查询行情指数
     * @param request 请求参数
     * @return 行情指数结果
     */
    public QuotationIndexResult queryIndexList(QuotaionIndexListRequest request);

    /**
     * 查询指数涨跌统计
     * @param request
     * @return
     */
    public PlateQuotationUpDownResult queryPlateQuotationUpDown(PlateQuotationUpDownRequest request);

    /**
     * 根据证券代码查询实时行情
     * @param request 请求参数
     * @return 行情详情结果
     */
    public QuotationSelfStockResult querySelfStockQuotationByStockId(QuotationSelfStockRequest request);

    /**
     * 根据证券代码查询交易接口(支付宝内交易)证券详细行情
     * @param request 请求参数
     * @return 行情详情结果
     */
    public TradeQuotationDetailResult queryTradeQuotationDetailByStockId(
                                                                         TradeQuotationDetailRequest request);

    /**
     * 查询分时图实时行情 同时 调用异步线程 request request.getNeedAsyncInfo() = 1 时
     * @param request request request.getNeedAsyncInfo() = 1 时有异步返回
     * @return
     */
    public StockTrendResult queryCurrentDateStockTrends(StockTrendRequest request);

    /**
     * 根据证券代码查询证券详细行情
     * @param request 请求参数
     * @return 行情详情结果
     */
    public QuotationDetailResult queryQuotationDetailByStockId(QutationDetailRequest request);

    /**
      * 根据证券代码查询行情指标
      * @param request 请求参数
      * @return 行情详情结果
      */
    public QuotationIndexResult queryQuotationIndex(QutationDetailRequest request);

    /**
     * 根据证券代码查询行情详情更多
     * @param request 请求参数
     * @return 行情详情更多结果
     */
    public QuotationDetailMoreResult queryQuotationMoreByStockId(QutationDetailRequest request);

    /**
      * 查询上证/深证涨跌结构统计信息
      * @param request 请求参数
      * @return 上证/深证涨跌结构统计信息
      */
    public TurnOverSummaryResult queryTurnOverSummary(TurnOverSummaryRequest request);

    /**
     * 查询叠加信息
     * @param request 请求参数
     * @return 叠加信息结果
     */
    public SuperimposedStockTrendResult querySuperimposedStockTrends(
                                                                     SuperimposedInfoRequest request);

    /**
     * 拉取行情的日K vip
     * <p/>
     * 1.股票的历史行情接口：支持传递时间，返回该股票截止该日的历史行情日K、周K、月K 行情接口
     * 2.对应StockCandlestickInfo数据模型
     */
    public StockCandlestickResult queryLastListByEndDateAndLimit(StockCandlestickRequest request);

    /**
     * 日出日落行情时间
     * @param request
     * @return
     */
    public QuotationSunTimeResult querySunTimeData(QuotationConfRequest request);
}
