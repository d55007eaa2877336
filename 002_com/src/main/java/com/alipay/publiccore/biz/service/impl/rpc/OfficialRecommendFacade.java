package com.alipay.publiccore.biz.service.impl.rpc;

import com.alipay.publiccore.client.pb.IgnoreRecommendReq;
import com.alipay.publiccore.client.pb.IgnoreRecommendResult;
import com.alipay.publiccore.client.req.OfficialSmartRecommendReq;
import com.alipay.publiccore.client.result.OfficialRecommendResult;
import com.alipay.publiccore.client.result.OfficialSmartRecommendResult;
import com.alipay.publiccore.common.service.facade.account.domain.RecommendReq;

/**
 * 公共号推荐入口接口
 */
public interface OfficialRecommendFacade{

    /**
     * 获取公共号的跳转url
     * @param recommendReq
     * @return
     */
    
    public OfficialRecommendResult getRecommendUrl(RecommendReq recommendReq);

    /**
     * 获取公共号的智能推荐信息(rpc服务实现)
     * @param officialSmartRecommendReq 智能推荐信息请求
     * @return 本人的智能推荐信息
     */
    
    public OfficialSmartRecommendResult getSmartRecommendOfficial(
            OfficialSmartRecommendReq officialSmartRecommendReq);

    /**
     * 提供忽略推荐信息的接口
     * @param ignoreRecommendReq 忽略请求信息
     * @return 处理结果
     */
    
    public IgnoreRecommendResult ignoreRecommendMsg(IgnoreRecommendReq ignoreRecommendReq);

}
