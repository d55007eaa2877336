/*
 * Serializable holder of public place fields: name, location, city, shopId, poiId, adCode and a
 * cityMatched flag.
 */
package com.alipay.mobilecsa.common.service.rpc.model.rqy;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class Address extends ToString implements Serializable {
    public String name;
    public String location;
    public String shopId;
    public String cityName;
    public String poiId;
    public String adCode;
    public boolean cityMatched;
}
