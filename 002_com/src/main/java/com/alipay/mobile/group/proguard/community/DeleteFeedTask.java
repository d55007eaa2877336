/*
 * Runs the delete-feed call: the object handed to runWith is cast to DeletFeedReq and sent through
 * the CommunityHybridPbRpc proxy given at construction, and that call's response is returned.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.DeletFeedReq;

final class DeleteFeedTask extends com.alipay.mobile.group.util.RpcRunnableAdapter {
    final CommunityHybridPbRpc rpc;

    DeleteFeedTask(CommunityHybridPbRpc rpc) {
        this.rpc = rpc;
    }
    
    @Override
    public final Object runWith(Object object) {
        DeletFeedReq req = (DeletFeedReq) object;
        return rpc.deleteFeed(req);
    }

}
