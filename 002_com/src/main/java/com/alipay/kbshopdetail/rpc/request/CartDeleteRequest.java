/*
 * Names one cart entry by cartId, with a quantity and the shared cart fields.
 */
package com.alipay.kbshopdetail.rpc.request;

import java.io.Serializable;

public class CartDeleteRequest extends BaseCartRequest implements Serializable {
	
	public String cartId;
	public int quantity;
}
