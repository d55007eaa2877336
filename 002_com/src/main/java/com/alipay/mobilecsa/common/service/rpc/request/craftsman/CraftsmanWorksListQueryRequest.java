/*
 * Serializable request data that adds craftsmanId with pageNo and pageSize. The two ints default
 * to 0 when unset.
 */
package com.alipay.mobilecsa.common.service.rpc.request.craftsman;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class CraftsmanWorksListQueryRequest extends BaseRpcRequest implements Serializable {
    public String craftsmanId;
    public int pageNo;
    public int pageSize;
}
