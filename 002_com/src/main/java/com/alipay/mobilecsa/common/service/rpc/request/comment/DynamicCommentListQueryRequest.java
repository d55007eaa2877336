/*
 * Serializable request data whose fields match CommonCommentListQueryRequest exactly. Edits to one
 * class do not reach the other.
 */
package com.alipay.mobilecsa.common.service.rpc.request.comment;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class DynamicCommentListQueryRequest extends BaseRpcRequest implements Serializable {
    public String commentGrade;
    public String commentSubjectType;
    public String lastCommentId;
    public String objectId;
    /**
     * pageSize is an int and defaults to 0.
     */
    public int pageSize;
}
