/*
 * Serializable holder of one nearby coupon's name, icon, type and a raw Map of extra fields.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class NearbyCouponDetail extends ToString implements Serializable {
    public Map ext;
    public String icon;
    public String name;
    public String type;
}
