/*
 * Serializable product record for a shop feed. It covers identity, image, status, type, prices as
 * strings, sales and three stock counts as longs, an activity id with a validity flag, and voucher
 * fields.
 */
package com.alipay.mobilecsa.common.service.rpc.model.feed;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 商品信息对象 
 * 
 */
public class ShopFeedItemInfo extends ToString implements Serializable {
    public String itemId;
    public String itemName;
    public String image;
    public String status;
    public String type;
    public long sales;
    
    public String originalPrice;
    public String price;
    public String unit;
    public String activityId;
    public long totalStock;
    public long activityStock;
    public long currentStock;
    public boolean activityValid;
    public boolean receive;

	public String voucherType;
	public String campId;
}
