/*
 * Request carrying a single comment id on top of the base fields.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class MyCommentRequest extends BaseRpcRequest implements Serializable {
    /**
     * 评论id
     */
    public String commentId;


}
