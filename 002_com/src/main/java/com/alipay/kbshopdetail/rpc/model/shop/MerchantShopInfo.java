/*
 * Extends BaseShopInfo with a star, business hours, an image count, score and collect flags, a
 * service list and a mutable extInfo map.
 */
package com.alipay.kbshopdetail.rpc.model.shop;

import com.alipay.kbshopdetail.facade.model.shop.BaseShopInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantShopInfo extends BaseShopInfo {
	public String star;
	public String businessHour;
	public String dataSourceType;
	public int totalImages = 0;
	public boolean canScore = false;
	public boolean collect = false;
	/**
	 * comment starts at 1, unlike the other numeric field, which starts at 0.
	 */
	public int comment = 1;
	public String otherShopNum;
	public String otherInfo;
	public List shopServiceDataList;
	public Map extInfo = new HashMap();
}
