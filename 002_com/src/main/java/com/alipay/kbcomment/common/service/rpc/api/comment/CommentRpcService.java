package com.alipay.kbcomment.common.service.rpc.api.comment;

import com.alipay.kbcomment.common.service.facade.api.common.BaseResult;
import com.alipay.kbcomment.common.service.rpc.request.comment.ReplyPublishReq;

/**
 * RPC facade: publishing replies to comments.
 */
public interface CommentRpcService {

    BaseResult publishReply(ReplyPublishReq req);
}
