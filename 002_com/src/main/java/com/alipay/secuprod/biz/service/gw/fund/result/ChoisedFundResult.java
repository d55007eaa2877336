/*
 * Gathers what a fund-selection page shows: the chosen funds, daily hot funds data, top and bottom
 * banners, and the yield label text.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class ChoisedFundResult extends CommonResult implements Serializable {

    /**
     * Raw List, so the element type is not checked at compile time.
     */
    public List selfChoised;

    /**
     * 每日热选
     */
    public String hotFundsData;

    /**
     * 顶部的banners
     */
    public String topBanners;

    /**
     * 底部的banners
     */
    public String bottomBanners;

    /**
     *  候选基金收益率字段名称文案
     */
    public String optionalFundsYieldLabel;

}
