/*
 * Response returning a raw list of comment details with the paging fields pageSize and
 * lastCommentId.
 */
package com.alipay.mobilecsa.common.service.rpc.response;

import java.io.Serializable;
import java.util.List;

public class CommentFriendQueryResponse extends BaseRpcResponse implements Serializable {

    /**
     * 评论
     */
    public List commentDetails;

    /**
     * 分页
     *@mock 555
     */
    public int pageSize;

    /**
     * 上一页id
     *@mock 123
     */
    public String lastCommentId;
}
