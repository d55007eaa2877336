/*
 * Sends the refine-feed request through the proxy returned by CommunityFeedModel.getHybridRpc()
 * and returns its response.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobilecommunity.common.service.rpc.req.RefineFeedReq;

final class RefineFeedTask extends com.alipay.mobile.group.util.RpcRunnableAdapter {

    @Override
    public final Object runWith(Object object) {
        RefineFeedReq req = (RefineFeedReq) object;
        return CommunityFeedModel.getHybridRpc().refineFeed(req);
    }

}
