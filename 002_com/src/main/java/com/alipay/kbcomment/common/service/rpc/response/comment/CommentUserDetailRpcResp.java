package com.alipay.kbcomment.common.service.rpc.response.comment;

import com.alipay.kbcomment.common.service.facade.api.common.BaseResult;

import java.io.Serializable;

/**
 * The commenting user as the comment service knows them: whether they signed the comment
 * protocol.
 */
public class CommentUserDetailRpcResp extends BaseResult implements Serializable {
    public CommentUser commentUser;

    public static class CommentUser implements Serializable {
        public boolean signProtocol;
    }
}
