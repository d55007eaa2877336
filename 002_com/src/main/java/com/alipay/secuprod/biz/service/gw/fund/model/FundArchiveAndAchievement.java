package com.alipay.secuprod.biz.service.gw.fund.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 基金档案与业绩
 */
public class FundArchiveAndAchievement extends ToString implements Serializable {

    /** 基金代码 */
    public String             fundCode;

    /** 基金产品编码 */
    public String             productId;

    /** 基金简称 */
    public String             fundName;

    /** 单位净值 */
    public String             netValue;

    /** 净值日增长 */
    public String             dayOfGrowth;

    /** 近一个月涨幅 */
    public String             lastMonth;

    /** 近一周涨幅 */
    public String             lastWeek;

    /** 购买人数 */
    public String             buyerCount;

    /** 基金类型 */
    public String             fundType;

    /**
     * 成立以来涨幅
     */
    public String             thisYear;

    /**
     * 近一年涨幅
     */
    public String             lastYear;

    /**
     * 近六月涨幅
     */
    public String             lastHalfYear;

}
