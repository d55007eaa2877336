/*
 * Serializable holder of one discount: shop, partner, dates, statuses and ids.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Date;

public class DiscountInfo extends ToString implements Serializable {
    /**
     * The field name starts with a capital S, unlike shopName below.
     */
    public String ShopId;
    public String blackgroup;
    public String commented;
    public String dateDesc;
    public String discountName;
    /**
     * Date is mutable and null until set; expireDate below behaves the same.
     */
    public Date effectDate;
    public String effectStatus;
    public Date expireDate;
    public String itemTicketId;
    public String partnerId;
    public String passId;
    public String presentStatus;
    public String serialNumber;
    public String shopImg;
    public String shopName;
    public String status;

    public DiscountInfo() {
    }
}
