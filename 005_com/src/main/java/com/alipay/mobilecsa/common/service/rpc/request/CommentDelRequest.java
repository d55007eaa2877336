/*
 * Request carrying the id of one comment to delete, plus the base fields.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class CommentDelRequest extends BaseRpcRequest implements Serializable {

    /**
     * 需要删除的评论id
     */
    public String commentId;
}
