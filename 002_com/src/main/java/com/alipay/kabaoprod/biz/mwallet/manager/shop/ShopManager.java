package com.alipay.kabaoprod.biz.mwallet.manager.shop;

import com.alipay.kabaoprod.biz.mwallet.manager.shop.request.AvailableShopListRequest;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.result.AvailableShopResult;

/**
 * 店铺接口
 *
 */
public interface ShopManager {
    /**
     * 查询可用商场列表
     */
    public AvailableShopResult queryShopList(AvailableShopListRequest request);
}
