/*
 * Serializable request data that adds only a commentId string to BaseRpcRequest.
 */
package com.alipay.mobilecsa.common.service.rpc.request.comment;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class DynamicCommentDetailRequest extends BaseRpcRequest implements Serializable {
    public String commentId;
}
