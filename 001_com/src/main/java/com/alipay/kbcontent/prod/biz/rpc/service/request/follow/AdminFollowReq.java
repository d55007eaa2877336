package com.alipay.kbcontent.prod.biz.rpc.service.request.follow;

import java.io.Serializable;

/**
 * Asks to follow (action 1) or unfollow (action 2) a target, such as a content account.
 */
public class AdminFollowReq implements Serializable {
    private static final long serialVersionUID = 1L;

    public int action;
    public String targetId;
    public String targetType;
}
