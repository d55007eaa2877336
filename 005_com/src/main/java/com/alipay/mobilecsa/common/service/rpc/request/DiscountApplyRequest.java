/*
 * Request to claim one voucher item for a shop, with tracking data passed as a JSON string.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class DiscountApplyRequest extends BaseRpcRequest implements
		Serializable {

	/**
	 * 领取的卡券id.
	 */
	public String itemId;

	/**
	 * 店铺id.
	 */
	public String shopId;
    
	/**
	 * 埋点参数（json格式）
	 */
    public String buryPointJsonString;

	
}
