/*
 * Serializable holder of one nearby shop promotion with shop, price, distance, icon and coupon
 * data; sums and counts such as buyerSum are strings.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class NearbyPromoDetail implements Serializable {
    public String buyerSum;
    public String category;
    public String collectNum;
    public List couponDetails;
    public String cuisine;
    public String distance;
    public List icons;
    public String itemDiscount;
    public String itemId;
    public String itemUnit;
    public String mall;
    public String opFlag;
    public List pluginIcons;
    public String priceAverage;
    /**
     * rank is a primitive double and reservation a boolean, so unset values read 0.0 and false.
     */
    public double rank;
    public String recmSum;
    public boolean reservation;
    public String shopId;
    public String shopLogoUrl;
    public String shopName;
    public String twin12Logo;
    public String url;
}
