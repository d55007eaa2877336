/*
 * Plain result holder for a wealth analysis reply, built on CommonResult: total, total description
 * and financial assets as text, optional stock, insurance and voucher fields that start null, and
 * an item list that starts as an empty ArrayList.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.biz.service.gw.model.home.AccSecurInsureInfo;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthAnalysisItem;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthAnalysisStock;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if every non-null field value is itself
 * serializable. Because items starts as an empty list, callers can add to it without checking for
 * null.
 */
public class WealthAnalysisResult extends CommonResult implements Serializable{
    /**
     * 总资产
     */
    public String totalAssets;

    /**
     * 总资产描述
     */
    public String totalAssetsDesc;

    /**
     * 理财资产
     */
    public String financialAssets;

    /**
     * 股票资产 选填（可空）
     */
    public WealthAnalysisStock stockAsset = null;

    /**
     * 健康险金额 选填（可空）
     */
    public AccSecurInsureInfo insureInfo = null;

    /**
     * 凭证url 选填（可空）
     */
    public String voucherUrl = null;

    /**
     * 产品列表
     */
    public List<WealthAnalysisItem> items = new ArrayList<WealthAnalysisItem>();
}
