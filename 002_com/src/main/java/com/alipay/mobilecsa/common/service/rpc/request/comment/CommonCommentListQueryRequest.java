/*
 * Serializable request data for a paged comment query. It has the same fields as
 * DynamicCommentListQueryRequest but is a separate class.
 */
package com.alipay.mobilecsa.common.service.rpc.request.comment;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class CommonCommentListQueryRequest extends BaseRpcRequest implements Serializable {
    public String commentGrade;
    public String commentSubjectType;
    public String lastCommentId;
    public String objectId;
    /**
     * pageSize is an int, so it defaults to 0 when unset.
     */
    public int pageSize;
}
