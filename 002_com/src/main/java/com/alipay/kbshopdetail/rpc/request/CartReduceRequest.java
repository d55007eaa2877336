/*
 * Same fields as CartDeleteRequest: a cart entry id and a quantity.
 */
package com.alipay.kbshopdetail.rpc.request;

import java.io.Serializable;

public class CartReduceRequest extends BaseCartRequest implements Serializable {
	public String cartId;
	public int quantity;
}
