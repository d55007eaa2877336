/*
 * Carries one group entry; addPrice and count are boxed, so unlike GroupSku they can be null when
 * unset.
 */
package com.alipay.kbshopdetail.rpc.model.dish;

import com.alipay.kbshopdetail.facade.model.ToString;

import java.io.Serializable;

public class GroupDetail extends ToString implements Serializable {
	public String detailDishId;
	public String detailSkuId;
	public String dishName;
	public String dishImg;
	public Long addPrice;
	public Integer count;
}
