/*
 * Serializable holder of an item's name, count and price, all kept as strings.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;

public class ItemContent implements Serializable {
    public String name;
    public String num;
    public String price;
}
