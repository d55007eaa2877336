package com.alipay.kbcomment.common.service.rpc.api.comment;

import com.alipay.kbcomment.common.service.facade.api.common.BaseResult;
import com.alipay.kbcomment.common.service.rpc.request.comment.CommentUserQueryRpcReq;
import com.alipay.kbcomment.common.service.rpc.request.comment.ProtocolSignRpcReq;
import com.alipay.kbcomment.common.service.rpc.response.comment.CommentUserDetailRpcResp;

/**
 * RPC facade: the commenting user and their signing of the comment protocol.
 */
public interface CommentUserRpcServie {

    CommentUserDetailRpcResp queryUser(CommentUserQueryRpcReq req);

    BaseResult signProtocol(ProtocolSignRpcReq req);
}
