/*
 * Serializable request data that adds a shopId string and int pageNo and pageSize fields,
 * defaulting to 0.
 */
package com.alipay.mobilecsa.common.service.rpc.request.craftsman;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class CraftsmanListQueryRequest extends BaseRpcRequest implements Serializable {
    public int pageNo;
    public int pageSize;
    public String shopId;
}
