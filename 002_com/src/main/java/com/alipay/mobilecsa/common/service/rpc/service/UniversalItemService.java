/*
 * Declares nine calls covering universal items, benefits, bound bank cards, collected items and
 * suitable shops, each taking one request and returning one response; none shares state through
 * this interface.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.UniversalItemDetailExternalRequest;
import com.alipay.mobilecsa.common.service.rpc.request.UniversalItemDetailRequest;
import com.alipay.mobilecsa.common.service.rpc.request.UniversalItemFollowRequest;
import com.alipay.mobilecsa.common.service.rpc.request.UniversalItemMoreDetailRequest;
import com.alipay.mobilecsa.common.service.rpc.request.UniversalItemRequest;
import com.alipay.mobilecsa.common.service.rpc.request.item.BankCardBindRequest;
import com.alipay.mobilecsa.common.service.rpc.request.item.CollectedItemQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.item.GoodsSuitShopQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.item.MyBenefitsQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.item.BankCardQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.item.CollectedItemQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.item.GoodsSuitShopQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.item.MyBenefitsQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.merchant.UniversalItemDetailResponse;
import com.alipay.mobilecsa.common.service.rpc.response.merchant.UniversalItemFollowResponse;
import com.alipay.mobilecsa.common.service.rpc.response.merchant.UniversalItemMoreDetailResponse;
import com.alipay.mobilecsa.common.service.rpc.response.merchant.UniversalItemResponse;

public interface UniversalItemService {
	/**
	 * Returns the same UniversalItemDetailResponse as queryUniversalItemDetailForExternal, so a
	 * change to that response class reaches both calls.
	 */
	public UniversalItemDetailResponse queryUniversalItemDetail(
			UniversalItemDetailRequest universalItemDetailRequest);
	
	/**
	 * Takes UniversalItemDetailExternalRequest even though the parameter keeps the name
	 * universalItemDetailRequest.
	 */
	public UniversalItemDetailResponse queryUniversalItemDetailForExternal(
			UniversalItemDetailExternalRequest universalItemDetailRequest);
	
	public UniversalItemResponse queryUniversalItems(
			UniversalItemRequest universalItemRequest);

	/**
	 * Returns a type from the response.merchant package, as the detail, list and more-detail calls
	 * do.
	 */
	public UniversalItemFollowResponse followUniversalItem(
			UniversalItemFollowRequest request);
	/**
	 * The benefit, bank card, collected item and suit shop calls take request types from the
	 * request.item subpackage and return types from response.item.
	 */
	public MyBenefitsQueryResponse queryMyBenefits(
			MyBenefitsQueryRequest request);
	
	public BankCardQueryResponse queryBindBankCard(
	    BankCardBindRequest request);
	
	public CollectedItemQueryResponse pageQueryCollectedItems(CollectedItemQueryRequest request);
	
	 /**
	  * Uses UniversalItemMoreDetailRequest from the top-level request package, unlike the
	  * request.item calls around it.
	  */
	 public UniversalItemMoreDetailResponse queryUniversalItemMoreDetails(UniversalItemMoreDetailRequest request);
	
	public GoodsSuitShopQueryResponse queryGoodsSuitShop(GoodsSuitShopQueryRequest request);
	
}
