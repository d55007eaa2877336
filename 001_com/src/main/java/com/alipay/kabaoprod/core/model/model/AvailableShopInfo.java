package com.alipay.kabaoprod.core.model.model;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * One store where a pass can be used, as the store list of a life coupon gets it. Unlike the shop
 * message of the manager package, the phone comes as one string.
 */
public class AvailableShopInfo extends ToString implements Serializable {
    private static final long serialVersionUID = 1L;

    public String shopName;
    public String phone;
    public String address;
    public Double longitude;
    public Double latitude;
    public String distance;
}
