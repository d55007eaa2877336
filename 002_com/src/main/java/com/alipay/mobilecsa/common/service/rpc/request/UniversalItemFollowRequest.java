/*
 * Serializable request data naming a goods and shop pair, with a follow flag and a raw extInfo
 * map.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.Map;

public class UniversalItemFollowRequest extends BaseRpcRequest implements Serializable {
    public Map extInfo;
    /**
     * follow is a primitive, so it defaults to false and can never be null.
     */
    public boolean follow;
    public String goodsId;
    public String shopId;
}
