/*
 * Base request plus a raw List of shop ids, untyped and null by default.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;
import java.util.List;

public class CollectShopIdsRequest extends BaseRpcRequest implements Serializable {
    public List shopIds;
}
