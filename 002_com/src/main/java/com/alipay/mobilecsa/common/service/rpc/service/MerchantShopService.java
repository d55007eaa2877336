/*
 * Declares five merchant shop calls, each taking a single request and returning its own response
 * type; nothing here holds state or fixes an order between calls.
 */
package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.MerchantDetailSubRequest;
import com.alipay.mobilecsa.common.service.rpc.request.MerchantHomeRequest;
import com.alipay.mobilecsa.common.service.rpc.request.ShopPhotoQueryByPageRequest;
import com.alipay.mobilecsa.common.service.rpc.request.merchant.MerchantGoToBuyRequest;
import com.alipay.mobilecsa.common.service.rpc.response.ShopPhotoQueryByPageResponse;
import com.alipay.mobilecsa.common.service.rpc.response.merchant.MerchantDetailSubResponse;
import com.alipay.mobilecsa.common.service.rpc.response.merchant.MerchantDynamicMainResponse;
import com.alipay.mobilecsa.common.service.rpc.response.merchant.MerchantDynamicResponse;
import com.alipay.mobilecsa.common.service.rpc.response.merchant.MerchantGoToBuyResponse;

public interface MerchantShopService {

	/**
	 * Shares MerchantHomeRequest with getDynamicMainMerchantDetail, so a change to that request
	 * class affects both calls, which differ only in their response type.
	 */
	public MerchantDynamicResponse getDynamicMerchantDetail(
			MerchantHomeRequest merchantRequest);
	
	public MerchantDynamicMainResponse getDynamicMainMerchantDetail(MerchantHomeRequest merchantRequest);
	
	/**
	 * Uses a separate MerchantDetailSubRequest, not MerchantHomeRequest like the two methods
	 * above.
	 */
	public MerchantDetailSubResponse getDynamicSubMerchantDetail(MerchantDetailSubRequest merchantRequest);

	public ShopPhotoQueryByPageResponse queryShopPhotoByPage(ShopPhotoQueryByPageRequest shopPhotoQueryByPageRequest);

	public MerchantGoToBuyResponse goToBuy(MerchantGoToBuyRequest merchantRequest);



}
