/*
 * Request for a shop's item list with shop and city ids, a system type, x and y coordinates and an
 * extra info map; it extends ToString directly, not RequestData.
 */
package com.lorrezo.kbretailprod.biz.service.impl.supermarket.rpc.object;

import com.lorrezo.kbretailprod.common.facade.model.ToString;

import java.io.Serializable;
import java.util.Map;

public class RequestShopItemList extends ToString implements Serializable {
    public String shopId;
    public String cityId;
    public String systemType;
    public Double x;
    public Double y;
    public Map extInfo;
}
