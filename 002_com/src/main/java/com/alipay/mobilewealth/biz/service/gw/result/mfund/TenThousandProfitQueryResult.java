/*
 * Serializable CommonResult subclass returning a raw list of per-ten-thousand income entries with
 * a title, a monthly average and max/min values each paired with a text. Every scalar is a String,
 * so callers parse any numbers they need.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class TenThousandProfitQueryResult extends CommonResult implements Serializable {
    /**
     * 标题
     */
    public String title;

    /**
     * 月万份均收益
     */
    public String monthAvgTenThousandIncome;

    /**
     * 最大万份收益内容
     */
    public String maxTenThousandIncomeContent;

    /**
     * 最大万份收益
     */
    public String maxTenThousandIncome;

    /**
     * 最小万份收益内容
     */
    public String minTenThousandIncomeContent;

    /**
     * 最小万份收益
     */
    public String minTenThousandIncome;

    /**
     * 万份收益列表
     */
    public List tenThousandIncomeList;

}
