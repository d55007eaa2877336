/*
 * Cursor-paged comment query for one shop. The last comment id marks where the previous page
 * ended, and pageSize sets how many to return.
 */
package com.alipay.mobilecsa.common.service.rpc.request;

import java.io.Serializable;

public class CommentFriendQueryRequest extends BaseRpcRequest implements Serializable {

    /**
     * 最后评论id，初始化传""
     */
    public String lastCommentId;

    /**
     * 每页大小
     */
    public int pageSize;

    /**
     * 店铺id
     */
    public String shopId;
}
