package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilecsa.common.service.rpc.request.CheckOpenShopRequest;
import com.alipay.mobilecsa.common.service.rpc.request.EveryShopRequest;
import com.alipay.mobilecsa.common.service.rpc.request.InviteShopListRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.InviteShopListResponse;
import com.alipay.mobilecsa.common.service.rpc.response.MyCollectShopsResponse;
import com.alipay.mobilecsa.common.service.rpc.response.MyInviteShopsResponse;
import com.alipay.mobilecsa.common.service.rpc.response.OpenShopIndexResponse;

/**
 * 全民开店服务接口
 * 
 */
public interface EveryoneShopRpcService {

    /**
     * 我来开店首页-获取我的收藏列表
     *
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.myRecordCollectShops")
    MyCollectShopsResponse myRecordCollectShops(EveryShopRequest request);

    /**
     * 我来开店首页-获取我的邀请列表
     *
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.myRecordInviteShops")
    MyInviteShopsResponse myRecordInviteShops(EveryShopRequest request);

    /**
     * 我来开店首页-检查商家是否开店
     *
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.checkOpenShop")
    BaseRpcResponse checkOpenShop(CheckOpenShopRequest request);

    /**
     * 我来开店首页-获取商家列表
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.inviteShopList")
    InviteShopListResponse inviteShopList(InviteShopListRequest request);

    /**
     * 我来开店首页
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilecsa.allPeopleOpenShopIndex")
    public OpenShopIndexResponse allPeopleOpenShopIndex(EveryShopRequest request);


}
