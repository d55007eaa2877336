/*
 * Supplies the data for a chart comparing fund and index yield: paired fund and index yield
 * entries, purchase and redeem date lists, yield descriptions, the server time and the fund type.
 * Sample strings for the last week, month, quarter, half year and year are carried alongside.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * All collections are raw types, so readers must cast list elements and map values themselves.
 */
public class FundAndIndexYieldMapResult extends CommonResult implements Serializable {

    /**
     * 基金涨跌幅信息
     */
    public List fundAndIndexYieldVoPair;

    /**
     * 申购日期列表
     */
    public List                      purchaseDateList;

    /**
     * 赎回日期列表
     */
    public List                      redeemDateList;

    /**
     * 涨跌幅描述
     */
    public Map                       fundIndexYieldDesc;

    /**
     * 服务器时间
     */
    public Date                      serverTime;

    /**
     * 基金类型
     */
    public String                    fundType;

    /***
     * 最近一周的基金涨跌幅样本
     */
    public String                    lastWeek;
    /**
     * 最近一月的基金涨跌幅样本
     */
    public String                    lastMonth;
    /**
     * 最近一季度的基金涨跌幅样本
     */
    public String                    lastQuarter;
    /**
     * 最近半年的基金涨跌幅样本
     */
    public String                    lastHalfYear;
    /**
     * 最近一年的基金涨跌幅样本
     */
    public String                    lastYear;

}
