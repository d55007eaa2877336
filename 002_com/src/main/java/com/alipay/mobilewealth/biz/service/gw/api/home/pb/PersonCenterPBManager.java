package com.alipay.mobilewealth.biz.service.gw.api.home.pb;

import com.alipay.mobilewealth.biz.service.gw.request.home.WealthAnalysisReqPB;
import com.alipay.mobilewealth.biz.service.gw.result.home.PersonCenterResultPB;

/**
 * 服务基金号的pb查询
 */

public interface PersonCenterPBManager {
    /**
     * 个人中心信息查询
     *
     * @param req
     * @return
     */
    PersonCenterResultPB queryPersonCenterV996(WealthAnalysisReqPB req);
}
