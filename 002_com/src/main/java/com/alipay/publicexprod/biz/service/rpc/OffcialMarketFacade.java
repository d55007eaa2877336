package com.alipay.publicexprod.biz.service.rpc;

import com.alipay.publicexprod.core.client.request.TopicOfficialListReq;
import com.alipay.publicexprod.core.client.result.TopicOfficialListResult;

/**
 * 公共号市场
 */
public interface OffcialMarketFacade {
    public TopicOfficialListResult getTopicOfficialList(TopicOfficialListReq req);
}
