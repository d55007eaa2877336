/*
 * Serializable request data with the fields of MyWaitCommentRequest plus objectId and objectType,
 * without inheriting from it.
 */
package com.alipay.mobilecsa.common.service.rpc.request.comment;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class DynamicMyWaitCommentRequest extends BaseRpcRequest implements Serializable {
    public String endTime;
    public String objectId;
    public String objectType;
    public int pageNumber;
    public int pageSize;
}
