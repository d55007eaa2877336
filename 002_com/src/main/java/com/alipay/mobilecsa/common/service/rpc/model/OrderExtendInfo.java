/*
 * Serializable holder of an order's extra entry: icon, title and jump url.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class OrderExtendInfo extends ToString implements Serializable {
    public String icon;
    public String jumpUrl;
    public String title;

    public OrderExtendInfo() {
    }
}
