package com.alipay.kabaoprod.biz.mwallet.manager.shop;

import com.alipay.kabaoprod.biz.mwallet.manager.shop.request.AvailableShopListRequest;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.result.AvailableShopResult;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

/**
 * 店铺接口
 *
 */
public interface ShopManager {
    /**
     * 查询可用商场列表
     */
    @OperationType("alipay.kabao.shop.queryShopList")
    @SignCheck
    @CheckLogin
    public AvailableShopResult queryShopList(AvailableShopListRequest request);
}
