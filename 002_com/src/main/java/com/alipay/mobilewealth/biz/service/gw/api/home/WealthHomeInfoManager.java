/*
 * Declares a single wealth home page query that maps a WealthInfoReq to a WealthHomeInfoResult.
 */
package com.alipay.mobilewealth.biz.service.gw.api.home;

import com.alipay.mobilewealth.biz.service.gw.request.home.WealthInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeInfoResult;

public interface WealthHomeInfoManager {

    /**
     * 首页-财富页面
     *
     * @param req
     * @return
     */
    WealthHomeInfoResult queryWealthHomeInfoV0320(WealthInfoReq req);

}
