/*
 * Declares one call mapping a ShopRecommendGoodsRequest to a ShopRecommendGoodsResponse, with no
 * state kept here.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.ShopRecommendGoodsRequest;
import com.alipay.mobilecsa.common.service.rpc.response.ShopRecommendGoodsResponse;

public interface ShopInfoQueryService {
	
	public ShopRecommendGoodsResponse queryShopRecommendGoods(ShopRecommendGoodsRequest request);
}
