/*
 * Wraps a single raw list that combines fund archive entries with fund manager performance
 * summaries.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class FundArchiveAndAchievementResult extends CommonResult implements Serializable {

    /**
     * 基金档案与基金经理业绩汇总列表
     */
    public List fundArchiveAndAchievementList;

}
