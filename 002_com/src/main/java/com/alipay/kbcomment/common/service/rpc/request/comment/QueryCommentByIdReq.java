package com.alipay.kbcomment.common.service.rpc.request.comment;

import java.io.Serializable;

/**
 * Asks for one comment, by id, as dynamic blocks.
 */
public class QueryCommentByIdReq implements Serializable {
    public String commentId;
    public String systemType;
}
