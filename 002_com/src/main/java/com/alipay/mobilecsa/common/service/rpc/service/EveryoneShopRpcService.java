package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.CheckOpenShopRequest;
import com.alipay.mobilecsa.common.service.rpc.request.EveryShopRequest;
import com.alipay.mobilecsa.common.service.rpc.request.InviteShopListRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.InviteShopListResponse;
import com.alipay.mobilecsa.common.service.rpc.response.MyCollectShopsResponse;
import com.alipay.mobilecsa.common.service.rpc.response.MyInviteShopsResponse;
import com.alipay.mobilecsa.common.service.rpc.response.OpenShopIndexResponse;

/**
 * Every one shop RPC service
 *
 */
public interface EveryoneShopRpcService {

    /**
     * 全民开店首页
     */
    public OpenShopIndexResponse allPeopleOpenShopIndex(EveryShopRequest everyShopRequest);

    /**
     * 邀请商户列表
     */
    public InviteShopListResponse inviteShopList(InviteShopListRequest invteShopListRequest);

    /**
     * 校对商户
     */
    public BaseRpcResponse checkOpenShop(CheckOpenShopRequest checkOpenShopRequest);

    /**
     * 我的全民开店商户列表
     */
    public MyInviteShopsResponse myRecordInviteShops(EveryShopRequest myInviteShopsRequest);

    /**
     * 我收藏的全民开店商户列表
     */
    public MyCollectShopsResponse myRecordCollectShops(
                                                       EveryShopRequest myCollectShopsRequest);
}
