/*
 * Response to publishing a comment, with the new comment id, a tip text and an orderBizType
 * string.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;

public class PublishCommentResponse extends BaseRpcResponse implements Serializable {

    public String             commentId;

    public String             tipText;
    
    public String orderBizType;

}
