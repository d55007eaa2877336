package com.alipay.kbcontentprod.common.service.rpc.request;

import com.alipay.kbcontentprod.common.service.facade.model.follow.FollowSubject;

import java.io.Serializable;
import java.util.List;

/**
 * Follows (action 1) the given targets in one call.
 */
public class BatchFollowRpcReq implements Serializable {
    public int action;
    public List<FollowSubject> targets;
}
