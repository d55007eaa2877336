package com.alipay.publicexprod.biz.service.rpc;

import com.alipay.publicexprod.core.client.request.IntelligentRecmdOfficialListReq;
import com.alipay.publicexprod.core.client.result.OfficialIntelligentMarketResult;

/**
 * 公共号首页推荐
 */
public interface OfficialRecommendFacade {
    public OfficialIntelligentMarketResult getRecmdOfficialList(IntelligentRecmdOfficialListReq req);
}
