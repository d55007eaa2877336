/*
 * Declares three card operations, querying card data, verifying identity and querying card
 * details, each taking one request object and returning its paired response type.
 */
package com.alipay.android.phone.offlinepay.rpc;

import com.alipay.android.phone.offlinepay.rpc.req.VirtualCardIdentityVerifyRequest;
import com.alipay.android.phone.offlinepay.rpc.req.VirtualCardQueryCardDataRequest;
import com.alipay.android.phone.offlinepay.rpc.req.VirtualCardQueryCardDetailRequest;
import com.alipay.android.phone.offlinepay.rpc.res.VirtualCardIdentityVerifyResponse;
import com.alipay.android.phone.offlinepay.rpc.res.VirtualCardQueryCardDataResponse;
import com.alipay.android.phone.offlinepay.rpc.res.VirtualCardQueryCardDetailResponse;

/**
 * As an interface it fixes only the method signatures; each implementation decides transport,
 * failure handling and whether null requests are accepted.
 */
public interface ScardCenterRpcFacade {

	/**
	 * 查询卡数据
	 */
	VirtualCardQueryCardDataResponse queryCardData(VirtualCardQueryCardDataRequest req);
	
	/**
	 * 身份校验
	 */
	VirtualCardIdentityVerifyResponse identityVerify(VirtualCardIdentityVerifyRequest req);
	
	
	/**
	 * 查询卡信息
	 */
	VirtualCardQueryCardDetailResponse queryCardDetail(VirtualCardQueryCardDetailRequest request); 


}
