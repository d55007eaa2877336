/*
 * Wraps a single comment detail object alongside the base result fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.CommentDetail;

import java.io.Serializable;

/**
 * 我的点评Response
 */
public class MyCommentResponse extends BaseRpcResponse implements Serializable {

    public CommentDetail      commentDetail;
}
