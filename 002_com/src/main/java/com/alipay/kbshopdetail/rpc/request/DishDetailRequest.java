/*
 * Identifies one dish by SKU, dish, item and cook ids plus dish and cook versions; every field is
 * a nullable string.
 */
package com.alipay.kbshopdetail.rpc.request;

import com.alipay.kbshopdetail.rpc.base.BaseShopRpcRequest;

import java.io.Serializable;

public class DishDetailRequest extends BaseShopRpcRequest implements Serializable {
	public String skuId;
	public String dishId;
	public String itemId;
	public String cookId;
	public String dishVersion;
	public String cookVersion;
}
