/*
 * Serializable CommonResult subclass returning a profit list with a title, a total and max/min
 * summaries. Every value is a String, and the list is a raw List whose element types go unchecked.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class ProfitQueryResult extends CommonResult implements Serializable {

    /**
     * 收益信息列表
     */
    public List profitList;

    /**
     * 标题
     */
    public String title;
    /**
     * 总收益
     */
    public String totalProfit;
    /**
     * 最大收益
     */
    public String maxProfit;

    /**
     * 最大收益对应的内容
     */
    public String maxContent;
    /**
     * 最小收益
     */
    public String minProfit;
    /**
     * 最小收益对应的内容
     */
    public String minContent;

}
