package com.alipay.mobilewealth.biz.service.gw.api.home;

import com.alipay.mobilewealth.biz.service.gw.request.home.WealthInfoReq;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeResult;

/**
 * 财富首页
 */
public interface WealthHomeManager {
    /**
     * 首页-财富页面
     *
     * @param req
     * @return
     */
    WealthHomeResult queryWealthHomeInfo(WealthInfoReq req);

}
