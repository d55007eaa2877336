/*
 * Carries a list of comment details together with a page size and a last-comment id string, on top
 * of the base result fields.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import com.alipay.mobilecsa.common.service.rpc.model.CommentDetail;

import java.io.Serializable;
import java.util.List;

/**
 * 查询好友点评Response
 */
public class CommentFriendQueryResponse extends BaseRpcResponse implements Serializable {

    public List<CommentDetail>  commentDetails;

    public int                  pageSize;

    public String               lastCommentId;

}
