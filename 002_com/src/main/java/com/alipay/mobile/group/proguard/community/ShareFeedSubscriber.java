/*
 * Logs the outcome of a share-feed RPC, keeping the community id, feed id and type given to
 * shareFeed so the success line can name them, e.g. "community:c1,feedId:f9,type:2:onWall
 * success". Exceptions are logged by their toString, and failures get only the base RpcSubscriber
 * handling. Nothing is reported back to the caller.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobilecommunity.common.service.rpc.resp.ShareFeedResp;

final class ShareFeedSubscriber extends RpcSubscriber {
    final GroupWallModel model;
    final String communityId;
    final String feedId;
    final int type;

    ShareFeedSubscriber(GroupWallModel groupWallModel, String communityId, String feedId, int feedType) {
        super();
        model = groupWallModel;
        this.communityId = communityId;
        this.feedId = feedId;
        this.type = feedType;
    }

    @Override
    protected final void onException(Exception ex, RpcTask task) {
        super.onException(ex, task);
        LogCatLog.e("GroupWallModel", ex.toString());
    }

    @Override
    protected final void onSuccess(Object result) {
        ShareFeedResp bean = (ShareFeedResp) result;
        super.onSuccess(bean);
        LogCatLog.v("GroupWallModel", "community:" + communityId + ",feedId:" + feedId + ",type:" + type + ":onWall success");
    }
}
