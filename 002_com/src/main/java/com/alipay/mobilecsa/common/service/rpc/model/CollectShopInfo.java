/*
 * Serializable holder of a collected shop's summary fields.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class CollectShopInfo extends ToString implements Serializable {
    public String address;
    public String averagePrice;
    public String categoryDesc;
    public String cityName;
    public String coverUrl;
    public String distance;
    /**
     * Raw Map: its key and value types are not fixed here.
     */
    public Map ext;
    /**
     * Primitive double, so an unset score reads 0.0.
     */
    public double score;
    public String shopId;
    public String shopName;

    public CollectShopInfo() {
    }
}
