package com.alipay.publicexprod.biz.service.rpc;

import com.alipay.publicexprod.core.client.request.OfficialIntelligentRecmdReq;

/**
 * 推荐曝光统计
 */
public interface RecommendStatisticsFacade {
    public void sendExposureMsg(OfficialIntelligentRecmdReq req);
}
