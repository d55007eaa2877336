/*
 * Declares two calls for the wealth details page: a query for analysis data and an apply request.
 * Each takes one request object.
 */
package com.alipay.mobilewealth.biz.service.gw.api.home;

import com.alipay.mobilewealth.biz.service.gw.request.home.ApplyOpenASIReq;
import com.alipay.mobilewealth.biz.service.gw.request.home.WealthAnalysisReq;
import com.alipay.mobilewealth.biz.service.gw.result.home.ApplyOpenASIResult;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthAnalysisResult;

/**
 * 财富页面详情
 */

public interface WealthAnalysisManager {

    WealthAnalysisResult queryWealthAnalysis(WealthAnalysisReq req);

    /**
     * An apply call rather than a query, so it has its own request and result types.
     */
    ApplyOpenASIResult applyOpenAccSecurInsure(ApplyOpenASIReq req);

}
