package com.alipay.mobile.alipassapp.ui.shop.model;

/**
 * A row of the suitable stores list: the store's name, id, phone, address, coordinates (as text)
 * and its distance as shown.
 */
public class ShopInfoItem {
    public String shopName;
    public String shopId;
    public String phone;
    public String address;
    public String longitude;
    public String latitude;
    public String distance;
}
