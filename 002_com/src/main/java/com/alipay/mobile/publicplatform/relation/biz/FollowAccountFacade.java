package com.alipay.mobile.publicplatform.relation.biz;

import com.alipay.publiccore.client.req.OfficialHomeReq;
import com.alipay.publiccore.client.result.OfficialHomeListResult;

/**
 * The gateway's follow list query, as FollowAccountBiz reaches it through RpcService. An empty
 * publicIds asks for every account the user follows; a filled one for those accounts alone.
 */
public interface FollowAccountFacade {

    OfficialHomeListResult queryUserFollowAccount(OfficialHomeReq req);
}
