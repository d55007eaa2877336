package com.alipay.kbcomment.common.service.rpc.request.comment;

import java.io.Serializable;

/**
 * Asks for the signed-in user as the comment service knows them.
 */
public class CommentUserQueryRpcReq implements Serializable {
}
