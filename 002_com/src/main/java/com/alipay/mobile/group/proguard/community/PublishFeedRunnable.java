/*
 * Carries one publish request from CommunityFeedModel.publishFeed onto a worker thread and starts
 * it there through RpcRunner. It holds what the call needs, and PublishFeedTask and
 * PublishFeedSubscriber read those fields back from it: the proxy, the disk cache, the callback,
 * the request, and the client feed id that locates the pending card.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.util.DiskLruCacheService;
import com.alipay.mobile.group.util.RpcCallback2;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.PublishFeedReq;

/**
 * 发布Feed的后台任务
 */
final class PublishFeedRunnable implements Runnable {
    final PublishFeedReq req;
    final DiskLruCacheService cache;
    final RpcCallback2 callback;
    final ActivityResponsable responsable;
    final CommunityHybridPbRpc rpc;
    final String clientFeedId;

    PublishFeedRunnable(CommunityHybridPbRpc communityHybridPbRpc, String str, DiskLruCacheService diskLruCacheService, RpcCallback2 rpcCallback2, ActivityResponsable activityResponsable, PublishFeedReq publishFeedReq) {
        this.rpc = communityHybridPbRpc;
        // The client feed id that keys the pending card and feed in the community's PendingFeeds.
        this.clientFeedId = str;
        this.cache = diskLruCacheService;
        this.callback = rpcCallback2;
        this.responsable = activityResponsable;
        this.req = publishFeedReq;
    }

    /**
     * 在此进行后台任务处理
     */
    public final void run() {
        RpcRunConfig config = CommunityFeedModel.silentConfig;
        BaseRpcResultProcessor processor = CommunityFeedModel.publishProcessor;
        // Uses the shared silent config and the static publish processor. Both the task and the
        // subscriber receive this runnable.
        RpcRunner.runWithProcessor(config, new PublishFeedTask(this), new PublishFeedSubscriber(this, this.responsable), processor, this.req);
    }
}
