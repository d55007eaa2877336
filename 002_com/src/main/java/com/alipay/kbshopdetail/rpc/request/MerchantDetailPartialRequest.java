/*
 * Adds only a specified scene and a dtLogMonitor string to the base request.
 */
package com.alipay.kbshopdetail.rpc.request;

import com.alipay.kbshopdetail.rpc.base.BaseShopRpcRequest;

public class MerchantDetailPartialRequest extends BaseShopRpcRequest {
	public String specifiedScene;
	public String dtLogMonitor;
}
