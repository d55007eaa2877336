/*
 * One shop service entry with a logo, a type, a display name, an alert title and a raw text list.
 */
package com.alipay.kbshopdetail.rpc.model.shop;

import com.alipay.kbshopdetail.facade.model.ToString;

import java.util.List;

public class ShopServiceData extends ToString {
	public String logo;
	public String type;
	public String showName;
	public String alertTitle;
	public List textList;
}
