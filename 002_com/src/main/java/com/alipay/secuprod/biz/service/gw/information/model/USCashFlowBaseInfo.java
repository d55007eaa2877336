/*
 * Cash-flow statement figures added to BaseFinancial, each kept as an unparsed String, so their
 * number format is left to whoever fills them.
 */
package com.alipay.secuprod.biz.service.gw.information.model;

import com.alipay.secuinfos.common.service.facade.model.BaseFinancial;

import java.io.Serializable;

/**
 * 现金流量表
 *
 */
public class USCashFlowBaseInfo extends BaseFinancial implements Serializable {

    public String netCF;//变化前现金净流量
    public String netCFInvesting;//投资活动的现金流量净额
    public String netCFFinancing;//筹资活动的现金流量净额
    public String netCFOperating;//经营活动的净现金流量
}
