package com.alipay.secuprod.biz.service.gw.quotation.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * Stock row in a market sector. quickChangeRatioState and plateRatioState use 1 for down, 2 for
 * flat and 3 for up, unlike the 1, -1, 0 status in QuotationPlateStockInfoVo. market uses -1 for
 * all markets.
 */
public class QuoteMarketPlateModel extends ToString implements Serializable {

    /**
     * 股票ID
     */
    public String stockId;

    /**
     * type 股票类型,默认：stock，holdingsStock：持仓股票 ，字典值
     */
    public String type;
    /**
     * subPlateId 二级板块ID
     */
    public String subPlateId;

    /**
     * 名称
     */
    public String name;

    /**
     * 所属市场，-1全部市场1深圳市场 2上海市场 3 港股市场 4美股市场 ，字典值
     */
    public String market;

    /**
     * 股票代码
     */
    public String symbol;

    /**
     * subPlateName 二级板块名称
     */
    public String subPlateName;

    /**
     * 当前价格
     */
    public String price;

    /**
     * 涨跌状态
     */

    public String priceChangeRatioState;

    /**
     * 涨跌幅
     */
    public String stockChangeRatio;

    /**
     * 行业涨跌幅
     */
    public String professionChangeRatio;

    /**
     * 涨跌幅额
     */
    public String riseOrDeclineRangAmout;

    /**
     * 换手率
     */
    public String turnoverRate;

    /**
     * 股票涨幅状态 1--跌,2--平,3--涨
     */
    public String quickChangeRatioState;

    /**
     * 涨速
     */
    public String quickChangeRatio;

    /**
     * 股票涨幅状态 1--跌,2--平,3--涨
     */
    public String plateRatioState;

}
