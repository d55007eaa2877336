/*
 * Discount data for a single shop: shop and merchant identifiers, merchant name, a pid, one
 * discount message string and a shop count.
 */
package com.alipay.publiccore.core.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 单店商户
 */
public class ShopDiscountData extends ToString implements Serializable {

    public String             shopId;

    public long               merchantId;

    public String             merchantName;

    public String             pid;

    public String             discountMessage;

    public int                shopNum;
}
