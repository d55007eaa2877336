/*
 * Executes shareFeed on the GroupWallModel's CommunityPbRpc proxy for the ShareFeedReq built in
 * GroupWallModel.shareFeed, fetching the proxy again into the model when the field is null. The
 * response is returned for ShareFeedProcessor to check.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.group.util.RpcRunnableAdapter;
import com.alipay.mobilecommunity.common.service.rpc.CommunityPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.ShareFeedReq;

final class ShareFeedTask extends RpcRunnableAdapter {
    final GroupWallModel model;

    ShareFeedTask(GroupWallModel groupWallModel) {
        model = groupWallModel;
    }

    @Override
    public final Object runWith(Object object) {
        ShareFeedReq request = (ShareFeedReq)object;
        if(model.rpc == null){
            model.rpc = (CommunityPbRpc)MicroServiceUtil.getRpcProxy(CommunityPbRpc.class);
        }
        return model.rpc.shareFeed(request);
    }
}
