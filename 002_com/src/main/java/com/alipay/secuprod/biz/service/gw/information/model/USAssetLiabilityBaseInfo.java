/*
 * Balance-sheet figures added to BaseFinancial, each kept as a String.
 */
package com.alipay.secuprod.biz.service.gw.information.model;

import com.alipay.secuinfos.common.service.facade.model.BaseFinancial;

import java.io.Serializable;

/**
 * 资产负债表
 *
 */
public class USAssetLiabilityBaseInfo extends BaseFinancial implements Serializable {
    /**
     * Callers must parse these figures before doing any arithmetic, and nothing here checks that
     * the totals match their parts.
     */
    public String totalAssets;//总资产
    public String totalCurrentAssets;//流动资产合计
    public String cashAndEquivalents;//现金及现金等价物
    public String totalLiability;//负债合计
    public String totalCurrentLiabilities;//流动负债合计
    public String ltDebt;//长期负债合计
    public String totalEquity;//总资本

}
