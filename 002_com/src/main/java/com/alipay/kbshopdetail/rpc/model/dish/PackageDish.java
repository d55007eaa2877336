/*
 * Describes a packaged dish by category, SKU, item and dish ids, with a name, image, description,
 * package SKU id and raw detail list.
 */
package com.alipay.kbshopdetail.rpc.model.dish;

import com.alipay.kbshopdetail.facade.model.ToString;

import java.util.List;

public class PackageDish extends ToString {
	public String categoryId;
	public String skuId;
	public String itemId;
	public String dishId;
	public String dishName;
	public String dishImg;
	public String dishDesc;
	public String packagesSkuId;
	public List groupDetailList;
}
