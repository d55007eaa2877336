/*
 * Base request plus shopId, a raw ext Map, and template, version and dtLogMonitor strings.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.Map;

public class ShopRecommendGoodsRequest extends BaseRpcRequest implements Serializable {
    public String clientVersion;
    public String dtLogMonitor;
    public Map ext;
    public String shopId;
    public String templateParams;
    public String tplVersion;
}
