/*
 * Serializable CommonResult subclass pairing a raw list of profit rates with a title, a monthly
 * average and max/min rates with their texts. All scalar values are Strings.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class ProfitRateQueryResult extends CommonResult implements Serializable {
    /**
     * 标题
     */
    public String title;

    /**
     * 月均收益率
     */
    public String monthAvgProfit;

    /**
     * 最大收益率内容
     */
    public String maxProfitContent;
    /**
     * 最大收益率
     */
    public String maxProfitRate;

    /**
     * 最小收益率内容
     */
    public String minProfitContent;
    /**
     * 最小收益率
     */
    public String minProfitRate;

    /**
     * 收益率列表
     */
    public List profitRateList;

}
