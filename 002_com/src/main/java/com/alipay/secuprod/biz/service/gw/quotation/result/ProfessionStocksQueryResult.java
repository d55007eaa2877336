/*
 * Result for a plate's stock list. It holds counts of rising, falling and flat stocks, the order
 * rule applied, the plate rows and an up/down ratio string.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class ProfessionStocksQueryResult extends CommonResult implements Serializable {
    /**
     * 上涨/下跌/持平的股票数
     */
    public int    advance;
    /**
     * decline and draw share the count doc above advance. As ints they default to 0.
     */
    public int    decline;
    public int    draw;

    /**
     * 排序规则
     */
    public String orderRule;

    /**
     * 板块行情
     */
    public List   marketPlateModelList;

    /***
     * 涨跌比
     */
    public String changeRatio;


}
