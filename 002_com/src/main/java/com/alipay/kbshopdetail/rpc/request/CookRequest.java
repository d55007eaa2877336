/*
 * Carries a merchant id and a chooseDate long, which defaults to 0 when unset.
 */
package com.alipay.kbshopdetail.rpc.request;

import com.alipay.kbshopdetail.rpc.base.BaseShopRpcRequest;

import java.io.Serializable;

public class CookRequest extends BaseShopRpcRequest implements Serializable {
	
	public String merchantId;
	public long chooseDate;
}
