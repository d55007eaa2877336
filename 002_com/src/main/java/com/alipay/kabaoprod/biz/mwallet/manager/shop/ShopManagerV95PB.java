/*
 * Declares one protobuf-model shop query that takes a paged, located AvailableShopRequest and
 * returns an AvailableShopResult from the same model package.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.shop;

import com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopRequest;
import com.alipay.kabaoprod.biz.mwallet.manager.shop.model.AvailableShopResult;

/**
 *	 店铺接口(PB协议)
 *
 */
public interface ShopManagerV95PB {
	
	public AvailableShopResult queryAvailableShop(AvailableShopRequest availableShopRequest);

}
