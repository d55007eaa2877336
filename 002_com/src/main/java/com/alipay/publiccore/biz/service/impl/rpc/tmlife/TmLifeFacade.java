/*
 * Declares the operations of the TmLife service: a home query, merchant-side and user-side
 * dynamics queries, a settings query, and publishing and deleting merchant dynamics. Each method
 * takes a single request object and returns a single response, with no shared state and no
 * required call order. Both dynamics queries return the same response type and differ only in the
 * request.
 */
package com.alipay.publiccore.biz.service.impl.rpc.tmlife;

import com.alipay.publiccore.client.tmlife.pb.TmLifeCommonRpcResult;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDeleteRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsPublishRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsPublishResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsQueryResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;
import com.alipay.publiccore.client.tmlife.pb.TmLifeMerchantDynamicsQueryRequest;
import com.alipay.publiccore.client.tmlife.pb.TmLifeUserDynamicsQueryRequest;
import com.alipay.publiccore.client.tmlife.request.TmLifeQuerySettingsRequest;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsResponse;

/**
 * TmLife 服务接口
 */
public interface TmLifeFacade {
    /**
     * 首页信息查询
     * */
    TmLifeHomeResponse  home(TmLifeHomeRequest request);

    /**
     * 商家身份查询动态信息
     * */
    TmLifeDynamicsQueryResponse queryDynamicsToMerchant(TmLifeMerchantDynamicsQueryRequest request);

    /**
     * 查询开关相关信息
     * */
    TmLifeQuerySettingsResponse querySettings(TmLifeQuerySettingsRequest request);


    /**
     * 用户身份动态信息查询
     * */
    TmLifeDynamicsQueryResponse queryDynamicsToUser(TmLifeUserDynamicsQueryRequest request);

    /**
     * Publishes merchant dynamics and returns a dedicated publish response.
     */
    TmLifeDynamicsPublishResponse publishMerchantDynamics(TmLifeDynamicsPublishRequest request);

    /**
     * Deletes merchant dynamics and, unlike publishing, returns only the generic RPC result type.
     */
    TmLifeCommonRpcResult deleteMerchantDynamics(TmLifeDynamicsDeleteRequest request);
}
