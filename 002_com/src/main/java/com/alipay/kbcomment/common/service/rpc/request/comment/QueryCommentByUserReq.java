package com.alipay.kbcomment.common.service.rpc.request.comment;

import java.io.Serializable;

/**
 * Asks for a page of the user's own comments after lastCommentId, as dynamic blocks.
 */
public class QueryCommentByUserReq implements Serializable {
    public String lastCommentId;
    public int pageSize;
    public String systemType;
}
