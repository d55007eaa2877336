/*
 * Request for a shop's blocks, carrying shop, user, city and scene ids, x and y coordinates, a
 * module list and extra info; the raw Map and List leave element types unchecked.
 */
package com.lorrezo.kbretailprod.biz.service.impl.supermarket.rpc.object;

import com.lorrezo.kbretailprod.biz.framework.api.RequestData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RequestShopBlockQuery extends RequestData implements Serializable {
    public Map extInfo;
    public String shopId;
    public String src;
    public String userId;
    public String dtLogMonitor;
    public String bizScene;
    public Double x;
    public Double y;
    public String cityId;
    public List moduleList;
}
