/*
 * A shared model for wall operations, created on first use, that owns the CommunityPbRpc proxy and
 * the result processors used with it. The task classes shown here read its package-private rpc
 * field and fetch the proxy again when it is null; the subscribers and processors keep a reference
 * back to it. shareFeed is the only operation started from here: it builds a ShareFeedReq and runs
 * it through RpcRunner with ShareFeedTask, ShareFeedSubscriber and the private share processor.
 */
package com.alipay.mobile.group.proguard.community;

import com.alipay.mobile.beehive.rpc.BaseRpcResultProcessor;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobilecommunity.common.service.rpc.CommunityPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.ShareFeedReq;

public final class GroupWallModel {
    CommunityPbRpc rpc;
    public BaseRpcResultProcessor queryWallInfoProcessor;
    public BaseRpcResultProcessor wallProcessor;
    public BaseRpcResultProcessor actionOnWallProcessor;
    private BaseRpcResultProcessor shareFeedProcessor;
    
    public static GroupWallModel instance;
    private GroupWallModel() {
        queryWallInfoProcessor = new QueryWallInfoProcessor(this);
        wallProcessor = new LeaveWallResultProcessor(this);
        actionOnWallProcessor = new ActionOnWallProcessor(this);
        shareFeedProcessor = new ShareFeedProcessor(this);
        rpc = (CommunityPbRpc) MicroServiceUtil.getRpcProxy(CommunityPbRpc.class);
	}
    
    /**
     * Creates the instance on the first call and returns the same object afterwards; the public
     * instance field is null until this has run once.
     */
    public static GroupWallModel getInstance(){
        if(instance == null){
            instance = new GroupWallModel();
        }
        return instance;
    }
    
    public final void shareFeed(String communityId, String feedId, int type) {
        RpcRunConfig runConfig = new RpcRunConfig();
        // Runs with LoadingMode.SILENT, not the blocking mode used for leaving a group; the caller
        // gets no result back, because ShareFeedSubscriber only logs.
        runConfig.loadingMode = LoadingMode.SILENT;
        ShareFeedReq req = new ShareFeedReq();
        req.communityId = communityId;
        req.feedId = feedId;
        req.type = type;
        
        RpcRunner.runWithProcessor(runConfig, new ShareFeedTask(this), new ShareFeedSubscriber(this, communityId, feedId, type), shareFeedProcessor, req);
    }
}
