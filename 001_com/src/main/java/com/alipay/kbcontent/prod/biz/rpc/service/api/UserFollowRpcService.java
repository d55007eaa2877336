package com.alipay.kbcontent.prod.biz.rpc.service.api;

import com.alipay.kbcontent.prod.biz.rpc.service.request.follow.AdminFollowReq;
import com.alipay.kbcontent.prod.biz.rpc.service.response.AdminFollowResp;

/**
 * RPC interface of following content accounts; calls go through the RPC service's proxy.
 */
public interface UserFollowRpcService {

    AdminFollowResp adminFollows(AdminFollowReq request);
}
