/*
 * Pages a pending-comment list: a long total size, a next-page flag and the untyped
 * myLorrezoOrderDetail list.
 */
package com.alipay.mobilecsa.common.service.rpc.response.comment;

import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;

import java.io.Serializable;
import java.util.List;

public class MyWaitCommentResponse extends BaseRpcResponse implements Serializable {

    public long totalSize;

    public boolean hasNextPage;

    public List myLorrezoOrderDetail;
}
