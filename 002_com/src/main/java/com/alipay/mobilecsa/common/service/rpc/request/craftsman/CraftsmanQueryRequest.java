/*
 * Serializable request data that adds only a craftsmanId string to BaseRpcRequest.
 */
package com.alipay.mobilecsa.common.service.rpc.request.craftsman;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class CraftsmanQueryRequest extends BaseRpcRequest implements Serializable {
    public String craftsmanId;
}
