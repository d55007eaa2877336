/*
 * Holds one asset-allocation row for a fund: the asset type, its ratios and market value as text,
 * and the reporting date.
 */
package com.alipay.secuprod.biz.service.gw.fund.model;

import java.io.Serializable;
import java.util.Date;

public class AssetAllocation implements Serializable {

    /** 资产类型 */
    public String             assetType;

    /** 占净值比例 */
    public String             netWorthRatio;

    /** 资产市值 */
    public String             marketValue;

    /** 占总资产比例 */
    public String             proportionOfAssets;

    /** 统计日期 */
    public Date               reportDate;
}
