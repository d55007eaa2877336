/*
 * Supplies a fund's profit trend chart: trend yield points, interval tabs for filtering, purchase
 * and redeem date lists, yield descriptions and the server time, identified by fund code and
 * product id.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The collections are raw, so element and value types are unchecked.
 */
public class FundProfitTrendMapResult extends CommonResult implements Serializable {

    public String                    fundCode;

    public String                    productId;

    /**
     * 基金收益趋势
     */
    public List fundProfitTrendYields;

    /**
     * 筛选项
     */
    public List intervalTabs;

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

}
