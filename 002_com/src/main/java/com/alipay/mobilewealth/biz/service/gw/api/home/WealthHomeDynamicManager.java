/*
 * Declares two versions of the dynamic wealth home page query.
 */
package com.alipay.mobilewealth.biz.service.gw.api.home;

import com.alipay.mobilewealth.biz.service.gw.request.home.WealthInfoDynamicReq;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicResult;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV92Result;

public interface WealthHomeDynamicManager {

    /**
     * Both versions take the same WealthInfoDynamicReq; only the returned result type differs
     * between V90 and V92.
     */
    WealthHomeDynamicResult queryWealthHomeInfoV90(WealthInfoDynamicReq req);

    WealthHomeDynamicV92Result queryWealthHomeInfoV92(WealthInfoDynamicReq req);

}
