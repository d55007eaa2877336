/*
 * Serializable request data that adds three string fields to BaseRpcRequest. Each stays null until
 * assigned.
 */
package com.alipay.mobilecsa.common.service.rpc.request.comment;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class CommentSuccessRequest extends BaseRpcRequest implements Serializable {
    public String commentId;
    public String orderBizType;
    public String tradeNo;
}
