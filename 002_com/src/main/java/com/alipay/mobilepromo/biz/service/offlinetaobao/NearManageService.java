/*
 * Service interface with three calls, each taking one request object and returning its matching
 * result type.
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

public interface NearManageService {
    public  ItemListResult getItemList(ItemListReq request);
    public  NearActivityResult queryNearActivity(NearActivityReq request);
    @OperationType("alipay.mobilepromo.offlinetaobao.query.nearActivityList")
    @SignCheck
    @CheckLogin
    public  NearShopRecommendResult query(NearShopRecommendReq request);
}
