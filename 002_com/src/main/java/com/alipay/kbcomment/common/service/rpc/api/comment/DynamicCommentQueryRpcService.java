package com.alipay.kbcomment.common.service.rpc.api.comment;

import com.alipay.kbcomment.common.service.rpc.request.comment.QueryCommentByIdReq;
import com.alipay.kbcomment.common.service.rpc.request.comment.QueryCommentByUserReq;
import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;

/**
 * RPC facade: comments as dynamic blocks.
 */
public interface DynamicCommentQueryRpcService {

    DynamicResponse queryDynamicCommentById(QueryCommentByIdReq req);

    DynamicResponse queryDynamicCommentsByUser(QueryCommentByUserReq req);
}
