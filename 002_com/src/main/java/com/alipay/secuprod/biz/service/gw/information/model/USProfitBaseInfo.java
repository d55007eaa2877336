/*
 * Income-statement figures added to BaseFinancial. Every amount is a String, so no field can be
 * summed or compared without parsing it first.
 */
package com.alipay.secuprod.biz.service.gw.information.model;

import com.alipay.secuinfos.common.service.facade.model.BaseFinancial;

import java.io.Serializable;

/**
 * 利润表
 *
 */
public class USProfitBaseInfo extends BaseFinancial implements Serializable {
    public String totalRevenue;//营业总收入
    public String grossProfit;//毛利
    public String operatingIncome;//营业利润
    public String EBT;//除税前盈利
    public String netIncomeCont;//持续经营净利润
    public String netIncome;//净利润总额


}
