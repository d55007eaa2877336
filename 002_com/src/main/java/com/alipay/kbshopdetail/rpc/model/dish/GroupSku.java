/*
 * Like GroupDetail, but its primitive fields default to zero or false, it adds a sort key and a
 * default flag, and it is not Serializable.
 */
package com.alipay.kbshopdetail.rpc.model.dish;

import com.alipay.kbshopdetail.facade.model.ToString;

public class GroupSku extends ToString {
	public String detailDishId;
	public String dishName;
	public String detailSkuId;
	public String dishImg;
	public long detailSort = 0;
	public long addPrice = 0;
	public boolean detailDefault = false;
	public int count = 0;
}
