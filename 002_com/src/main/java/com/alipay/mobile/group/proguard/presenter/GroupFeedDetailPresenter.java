/*
 * Presenter for a feed detail screen that runs delete-reply, delete-feed and feed-detail query
 * RPCs through RpcRunner and caches feed detail responses in the background. Each RPC pairs a
 * runner and a subscriber, both built on the shared RpcResultProcessors model, with a callback
 * that points back to this presenter and with a result processor taken from that model. Loading
 * dialogs and error prompts are set per call on a fresh RpcRunConfig. Cache writes go to
 * CacheFeedDetailTask on an executor acquired in the constructor.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.DeleteFeedRpcSubscriber;
import com.alipay.mobile.group.proguard.community.DeleteFeedRunner;
import com.alipay.mobile.group.proguard.community.DelReplyRunner;
import com.alipay.mobile.group.proguard.community.DelReplySubscriber;
import com.alipay.mobile.group.proguard.community.FeedDetailRpcSubscriber;
import com.alipay.mobile.group.proguard.community.QueryFeedDetailInfoRunner;
import com.alipay.mobile.group.proguard.community.RpcResultProcessors;
import com.alipay.mobile.group.proguard.f.FeedReplyView;
import com.alipay.mobilecommunity.common.service.rpc.req.DelReplyReq;
import com.alipay.mobilecommunity.common.service.rpc.req.DeletFeedReq;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryFeedDetailInfoReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryFeedDetailInfoResp;

import java.util.concurrent.ThreadPoolExecutor;

public final class GroupFeedDetailPresenter extends BasePresenter2 {
    /**
     * Passed to every runner and subscriber this presenter creates, so all its calls share one
     * model instance and its processors.
     */
    public final RpcResultProcessors model;
    /**
     * NORMAL-type executor from TaskScheduleService, used here only by cacheFeedDetail.
     */
    private final ThreadPoolExecutor executor2;

    public GroupFeedDetailPresenter(FeedReplyView iFeedInfoView, ActivityResponsable responsable, GroupApp groupApp) {
        super(iFeedInfoView, responsable, groupApp);
        // Callbacks read this view field and cast it to FeedReplyView, so it must hold the
        // FeedReplyView given here.
        this.view = iFeedInfoView;
        this.model = new RpcResultProcessors();
        this.executor2 = ((TaskScheduleService) MicroServiceUtil.getServiceByInterface(TaskScheduleService.class)).acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
    }

    /**
     * Deletes a reply behind a cancelable loading dialog, with no network-error or warning
     * prompts. finishRunnable is handed to DeleteReplyCallback.
     */
    public final void deleteReply(DelReplyReq delReplyReq, Runnable finishRunnable) {
        RpcResultProcessors rpcResultProcessors = this.model;
        ActivityResponsable responsableContext = this.responsable;
        DeleteReplyCallback birdNestCallback = new DeleteReplyCallback(this, delReplyReq, finishRunnable);
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.CANCELABLE_LOADING;
        config.showNetError = false;
        config.showWarn = false;
        // DelReplyRunner and DelReplySubscriber are both built on the same model, and this call
        // uses the model's feedProcessor.
        RpcRunner.runWithProcessor(config, new DelReplyRunner(rpcResultProcessors, (byte) 0), new DelReplySubscriber(rpcResultProcessors, responsableContext, birdNestCallback), rpcResultProcessors.feedProcessor, delReplyReq);
    }

    /**
     * Deletes a feed while blocking input with a loading dialog, and suppresses error and warning
     * prompts. The outcome goes to DeleteFeedCallback.
     */
    public final void deleteFeed(DeletFeedReq deletFeedReq) {
        RpcResultProcessors rpcResultProcessors = this.model;
        ActivityResponsable responsableContext = this.responsable;
        DeleteFeedCallback adClickListener = new DeleteFeedCallback(this);
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = LoadingMode.BLOCK_LOADING;
        config.showNetError = false;
        config.showWarn = false;
        // Unlike deleteReply, this call uses the model's groupBoxProcessor and a non-cancelable
        // loading mode.
        RpcRunner.runWithProcessor(config, new DeleteFeedRunner(rpcResultProcessors, (byte) 0), new DeleteFeedRpcSubscriber(rpcResultProcessors, responsableContext, adClickListener), rpcResultProcessors.groupBoxProcessor, deletFeedReq);
    }

    /**
     * Fetches feed details. With loadFromCache true the call runs silently with no network-error
     * or warning prompt; otherwise it shows a loading dialog of the cancel-and-exit kind and both
     * prompts. Example: loadFromCache=false gives CANCELABLE_EXIT_LOADING, showNetError=true,
     * showWarn=true.
     */
    public final void queryFeedDetail(QueryFeedDetailInfoReq queryFeedDetailInfoReq, boolean loadFromCache) {
        boolean showWarn = true;
        RpcResultProcessors rpcResultProcessors = this.model;
        ActivityResponsable responsableContext = this.responsable;
        QueryFeedDetailCallback queryFeedDetailCallback = new QueryFeedDetailCallback(this);
        RpcRunConfig config = new RpcRunConfig();
        config.loadingMode = loadFromCache ? LoadingMode.SILENT : LoadingMode.CANCELABLE_EXIT_LOADING;
        config.showNetError = !loadFromCache;
        if (loadFromCache) {
            showWarn = false;
        }
        config.showWarn = showWarn;
        // Results reach QueryFeedDetailCallback through FeedDetailRpcSubscriber, and this call
        // uses the model's communityListProcessor.
        RpcRunner.runWithProcessor(config, new QueryFeedDetailInfoRunner(rpcResultProcessors, (byte) 0), new FeedDetailRpcSubscriber(rpcResultProcessors, responsableContext, queryFeedDetailCallback), rpcResultProcessors.communityListProcessor, queryFeedDetailInfoReq);
    }

    public final void cacheFeedDetail(QueryFeedDetailInfoResp queryFeedDetailInfoResp) {
        // A null response is dropped; otherwise the cache write runs on executor2, not on the
        // caller's thread.
        if (queryFeedDetailInfoResp != null) {
            this.executor2.execute(new CacheFeedDetailTask(this, queryFeedDetailInfoResp));
        }
    }
}
