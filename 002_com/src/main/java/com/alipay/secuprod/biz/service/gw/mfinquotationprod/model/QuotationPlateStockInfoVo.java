/*
 * Describes one stock shown inside a sector entry: its identity, link, a sector label with
 * separate light and dark colours, and price figures. Prices, ratios and turnover are preformatted
 * strings, while changeRatioStatus is an int. That int is 0 until set, which the status encoding
 * reads as flat.
 */
package com.alipay.secuprod.biz.service.gw.mfinquotationprod.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class QuotationPlateStockInfoVo extends ToString implements Serializable {

    /**
     * 行业Id
     */
    public String symbol;

    /**
     * 名称
     */
    public String name;

    /**
     * 跳转地址
     */
    public String actionUrl;

    /**
     * 证券类型
     * eg：STOCK等
     */
    public String stockType;

    /**
     * 板块
     */
    public String area;

    /**
     * 白色板块颜色
     */
    public String areaWhiteColor;

    /**
     * 黑色板块颜色
     */
    public String areaBlackColor;

    /**
     * 最新价格
     */
    public String price;

    /**
     * 涨跌幅
     */
    public String changeRatio;

    /**
     * 涨跌状态 1=涨，-1=跌，0=平
     */
    public int changeRatioStatus;

    /**
     * 换手率
     */
    public String turnoverRate;

    /**
     * 昨收
     */
    public String lastClose;

    /**
     * 停牌信息
     */
    public String suspension;

    /**
     * Kept separately from symbol; no code here links the two values, so each must be filled on
     * its own.
     */
    public String stockSymbolId;

    /**
     * 市场
     */
    public String stockMarket;
}
