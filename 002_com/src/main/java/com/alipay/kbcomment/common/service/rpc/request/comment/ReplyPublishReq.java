package com.alipay.kbcomment.common.service.rpc.request.comment;

import java.io.Serializable;

/**
 * A reply to publish under a comment, possibly to another reply and its user.
 */
public class ReplyPublishReq implements Serializable {
    public String commentId;
    public String content;
    public String sceneCode;
    public String toReplyId;
    public String toUserId;
}
