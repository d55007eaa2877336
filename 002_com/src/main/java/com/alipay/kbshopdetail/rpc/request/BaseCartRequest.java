/*
 * Shared cart fields inherited by the add, clear, delete and reduce requests; chooseDate is a long
 * that defaults to 0.
 */
package com.alipay.kbshopdetail.rpc.request;

import com.alipay.kbshopdetail.rpc.base.BaseShopRpcRequest;

import java.io.Serializable;

public class BaseCartRequest extends BaseShopRpcRequest implements Serializable {
	public String merchantId;
	public String bizType;
	public long chooseDate;
	public String cookVersion;
	public String cookId;
	public String scene;
}
