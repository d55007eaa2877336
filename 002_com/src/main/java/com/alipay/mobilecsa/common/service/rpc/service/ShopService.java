/*
 * Declares six shop calls, each mapping one request to one response; two of them share
 * MerchantHomeRequest, and none relies on state in this interface.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.pb.merchant.O2OMerchantRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.merchant.O2OMerchantResponse;
import com.alipay.mobilecsa.common.service.rpc.request.MerchantHomeRequest;
import com.alipay.mobilecsa.common.service.rpc.request.ShopPhotoQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.SuitShopQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.share.ShopBrandIdPaginationRequest;
import com.alipay.mobilecsa.common.service.rpc.response.MerchantHomeResponse;
import com.alipay.mobilecsa.common.service.rpc.response.ShopPhotoQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.SuitShopQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.merchant.MerchantResponse;
import com.alipay.mobilecsa.common.service.rpc.response.share.BaseShopInfoListResponse;

public interface ShopService {

	/**
	 * Lacks the public modifier, but interface methods are implicitly public, so it is callable
	 * like the rest.
	 */
	BaseShopInfoListResponse queryOtherShop(ShopBrandIdPaginationRequest shopBrandIdPaginationRequest);
	
	public ShopPhotoQueryResponse queryShopPhotos(
			ShopPhotoQueryRequest shopPhotoQueryRequest);
	
	/**
	 * Takes the same MerchantHomeRequest as queryMerchantHome but returns MerchantResponse instead
	 * of MerchantHomeResponse; MerchantShopService also uses that request class.
	 */
	public MerchantResponse gainMerchantHome(MerchantHomeRequest merchantRequest);

	public SuitShopQueryResponse querySuitShop(SuitShopQueryRequest shopQueryRequest);

	
	public MerchantHomeResponse queryMerchantHome(MerchantHomeRequest merchantRequest);

	/**
	 * Uses the pb.merchant request and response types rather than the plain request and response
	 * packages.
	 */
	public O2OMerchantResponse queryMerchantDetail(O2OMerchantRequest request);
}
