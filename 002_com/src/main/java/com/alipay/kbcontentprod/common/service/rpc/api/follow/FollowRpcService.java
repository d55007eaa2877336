package com.alipay.kbcontentprod.common.service.rpc.api.follow;

import com.alipay.kbcontentprod.common.service.facade.result.common.BaseResult;
import com.alipay.kbcontentprod.common.service.rpc.request.BatchFollowRpcReq;

/**
 * 关注
 */
public interface FollowRpcService {
    BaseResult batchFollow(BatchFollowRpcReq req);
}
