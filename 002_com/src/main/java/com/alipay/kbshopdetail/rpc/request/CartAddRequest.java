/*
 * Add-to-cart request with SKU, quantity, name, price, versions, ids, item types, a raw practice
 * list and optional package selections.
 */
package com.alipay.kbshopdetail.rpc.request;

import com.alipay.kbshopdetail.rpc.model.dish.PackageAddInfo;

import java.io.Serializable;
import java.util.List;

public class CartAddRequest extends BaseCartRequest implements Serializable {
	
	public String cartId;
	public String skuId;
	public int quantity;
	public String name;
	/**
	 * price is a boxed Long, so it stays null when unset.
	 */
	public Long price;
	public String skuVersion;
	public String dishVersion;
	public String dishId;
	public String bizId;
	public String itemType;
	public String itemSubType;
	public List practiceList;
	public PackageAddInfo packageAddInfo;
}
