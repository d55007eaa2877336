/*
 * Serializable holder of a shopId with a raw Map of detail data.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class ShopDetail extends ToString implements Serializable {
    public Map data;
    public String shopId;
}
