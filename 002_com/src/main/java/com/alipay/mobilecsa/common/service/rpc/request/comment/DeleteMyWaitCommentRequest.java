/*
 * Serializable request data that adds an order id, a business type and a creation time to
 * BaseRpcRequest.
 */
package com.alipay.mobilecsa.common.service.rpc.request.comment;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class DeleteMyWaitCommentRequest extends BaseRpcRequest implements Serializable {
    /**
     * gmtCreate is a primitive long and defaults to 0.
     */
    public long gmtCreate;
    public String orderBizType;
    public String orderId;
}
