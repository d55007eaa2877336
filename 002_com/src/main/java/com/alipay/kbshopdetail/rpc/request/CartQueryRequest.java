/*
 * Extends BaseShopRpcRequest directly, so it has none of the shared cart fields, only merchant and
 * cook ids.
 */
package com.alipay.kbshopdetail.rpc.request;

import com.alipay.kbshopdetail.rpc.base.BaseShopRpcRequest;

import java.io.Serializable;

public class CartQueryRequest extends BaseShopRpcRequest implements Serializable {
	
	public String merchantId;
	public String cookId;
}
