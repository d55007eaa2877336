/*
 * Returns profit statistics entries along with share data: a share log string and a raw map of
 * share templates for the items.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class FundProfitStatisticsResult extends CommonResult implements Serializable {

    /**
     * 统计item绑定的shareLog
     */
    public String                  shareLogInfo;

    /**
     * item绑定的shareTemplate
     */
    public Map shareTemplateMap;

    /**
     * 统计列表
     */
    public List  statisticsList;
}
