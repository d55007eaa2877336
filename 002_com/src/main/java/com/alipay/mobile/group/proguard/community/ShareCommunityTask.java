/*
 * Sends one share-community request, fixed at construction, through a CommunityHybridPbRpc proxy
 * obtained from the application's RpcService.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.group.util.RpcRunnableAdapter;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.ShareCommunityReq;

final class ShareCommunityTask extends RpcRunnableAdapter {
    final ShareCommunityReq req;

    ShareCommunityTask(ShareCommunityReq req) {
        this.req = req;
    }
    
    @Override
    public final Object runWith(Object object) {
        // The object passed to runWith is ignored; each run looks up RpcService again and sends
        // the stored req.
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        return rpcService.getRpcProxy(CommunityHybridPbRpc.class).shareCommunity(req);
    }

}
