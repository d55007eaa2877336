package com.alipay.mobilewealth.biz.service.gw.api.home.pb;

import com.alipay.mobilewealth.biz.service.gw.request.home.WealthInfoDynamicReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.home.WealthHomeDynamicV99ResultPB;

/**
 * 服务基金--财富PB
 */

public interface WealthHomePBManager {
    /**
     * 财富首页信息查询
     *
     * @param req
     * @return
     */
    WealthHomeDynamicV99ResultPB queryWealthHomeInfoV99(WealthInfoDynamicReqPB req);
    
    /**
     * 财富首页信息查询（V996）
     *
     * @param req
     * @return
     */
    WealthHomeDynamicV99ResultPB queryWealthHomeInfoV996(WealthInfoDynamicReqPB req);
}
