/*
 * Lists cart entries in cartIdList, on top of the shared cart fields.
 */
package com.alipay.kbshopdetail.rpc.request;

import java.io.Serializable;
import java.util.List;

public class CartClearRequest extends BaseCartRequest implements Serializable {
	public List cartIdList;
}
