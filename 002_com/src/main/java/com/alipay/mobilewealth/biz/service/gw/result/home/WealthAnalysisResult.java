/*
 * Wealth-report response with asset totals as Strings, a list of financial items, a stock asset,
 * an AccSecurInsureInfo and a voucher URL.
 */
package com.alipay.mobilewealth.biz.service.gw.result.home;

import com.alipay.mobilewealth.biz.service.gw.model.home.AccSecurInsureInfo;
import com.alipay.mobilewealth.biz.service.gw.model.home.WealthAnalysisStock;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 聚宝盆-财富报告书的response
 */
public class WealthAnalysisResult extends CommonResult implements Serializable {

    /**
     * 总资产
     */
    public String totalAssets;

    /**
     * Plain String, left null by default.
     */
    public String totalAssetsDesc;

    /**
     * 金融类资产总额
     */
    public String financialAssets;
    
    /**
     * 金融类资产明细
     */
    public List items = new ArrayList<>();

    /**
     * 股票类资产
     */
    public WealthAnalysisStock stockAsset;
    
    public AccSecurInsureInfo insureInfo;

    /**
     * Null until set; no URL check is done here.
     */
    public String voucherUrl;

}
