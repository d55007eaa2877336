package com.alipay.kabaoprod.biz.mwallet.manager.shop;

import com.alipay.kabaoprod.biz.mwallet.manager.shop.request.AvailableShopListRequest;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.result.AvailableShopResult;
import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;

/**
 * 
 * 处理卡券使用相关的类
 *
 */
public interface ShopManager {

    /**
     * 获取券可用的门店列表
     * @param request
     * @return
     */
    @OperationType("alipay.kabao.shop.queryShopList")
    @SignCheck
    @CheckLogin
    AvailableShopResult queryShopList(AvailableShopListRequest request);
}
