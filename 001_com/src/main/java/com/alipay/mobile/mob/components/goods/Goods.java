/*
 * Goods details parsed by onCreate from the "bizData" JSON extra; prices are plain strings shown
 * as they are.
 */
package com.alipay.mobile.mob.components.goods;

public class Goods
{

	public String goodsCode;

	public String goodsName;

	public String buyerLogonId;

	public String sellerName;

	public String price;

	public String originalPrice;

	public String discountDesc;

	public String pageTitle;
}
