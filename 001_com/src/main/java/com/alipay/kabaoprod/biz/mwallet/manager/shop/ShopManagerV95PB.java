package com.alipay.kabaoprod.biz.mwallet.manager.shop;

import com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopRequest;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopResult;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

/**
 * 统一使用pb序列化
 */
public interface ShopManagerV95PB {
    /**
     * 获取券可用的门店列表
     * @param request
     * @return
     */
    @OperationType("alipay.kabao.shop.v95.queryAvailableShop")
    @SignCheck
    @CheckLogin
    AvailableShopResult queryAvailableShop(AvailableShopRequest request);
}
