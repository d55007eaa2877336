/*
 * Serializable request data with an endTime string and two int paging values, both defaulting to
 * 0.
 */
package com.alipay.mobilecsa.common.service.rpc.request.comment;

import com.alipay.mobilecsa.common.service.rpc.request.BaseRpcRequest;

import java.io.Serializable;

public class MyWaitCommentRequest extends BaseRpcRequest implements Serializable {
    public String endTime;
    public int pageNumber;
    public int pageSize;
}
