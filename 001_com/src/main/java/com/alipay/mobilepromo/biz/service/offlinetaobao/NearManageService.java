/*
 * Declares three remote operations, each a single request-to-result call bound to an OperationType
 * string. Every method also carries SignCheck and CheckLogin, so the framework's signature and
 * login checks apply to each of them.
 */
package com.alipay.mobilepromo.biz.service.offlinetaobao;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilepromo.common.service.facade.offlinetaobao.req.ItemListReq;
import com.alipay.mobilepromo.common.service.facade.offlinetaobao.req.NearActivityReq;
import com.alipay.mobilepromo.common.service.facade.offlinetaobao.req.NearShopRecommendReq;
import com.alipay.mobilepromo.common.service.facade.offlinetaobao.result.ItemListResult;
import com.alipay.mobilepromo.common.service.facade.offlinetaobao.result.NearActivityResult;
import com.alipay.mobilepromo.common.service.facade.offlinetaobao.result.NearShopRecommendResult;

/**
 * Each method's OperationType string is separate from its Java name. For example, query is bound
 * to nearActivityList while it takes a NearShopRecommendReq and returns a NearShopRecommendResult.
 */
public interface NearManageService {

    /**
     * 查询附近活动列表
     */
    @OperationType("alipay.mobilepromo.offlinetaobao.query.nearActivityList")
    @SignCheck
    @CheckLogin
    public NearShopRecommendResult query(NearShopRecommendReq req);

    /**
     * 查询线下商品
     */
    @OperationType("alipay.mobilepromo.offlinetaobao.query.topicItemList")
    @SignCheck
    @CheckLogin
    public ItemListResult getItemList(ItemListReq req);

    /**
     * 查询活动信息
     */
    @OperationType("alipay.mobilepromo.offlinetaobao.query.nearActivity")
    @SignCheck
    @CheckLogin
    public NearActivityResult queryNearActivity(NearActivityReq activityReq);

}
