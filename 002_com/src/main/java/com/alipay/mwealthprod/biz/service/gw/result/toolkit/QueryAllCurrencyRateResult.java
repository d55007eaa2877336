/*
 * Returns all currency rates in one response, with two timestamps that differ in source and
 * format.
 */
package com.alipay.mwealthprod.biz.service.gw.result.toolkit;

import com.alipay.mwealthprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * QueryAllCurrencyRateResult.java
 *
 */
public class QueryAllCurrencyRateResult extends CommonResult implements Serializable {
    /**
     *一次性返回全部外汇的汇率
     */
    public String        clientQueryTime;          // 查询时的时间（格式：yyyy/MM/dd）此信息为动态数据（页面收银台查询时设置为查询时间，详情页设置为点击详情按钮的时间）

    /**
     * Date and time, unlike the date-only clientQueryTime above.
     */
    public String        currencyUpdateTime;       // 汇率刷新时间 （格式：yyyy/MM/dd HH:mm）服务器刷新时间

    /**
     * Raw List; its elements are untyped.
     */
    public List          currencyRateList;
}
