/*
 * Drives the topic home page: a first query loads the topic, later calls page through feeds by
 * last feed id, and publishFeed hands a new post to the shared publishing path. The paging state
 * (lastFeedId, pageIndex, hasMore) and the fromCache flag are fields that the callbacks and cache
 * tasks write and the next request reads. The main-thread handler carries cached results to the
 * view, and detachView drops pending posts along with the view.
 */
package com.alipay.mobile.group.proguard.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.CommunityFeedModel;
import com.alipay.mobile.group.proguard.community.PendingFeed;
import com.alipay.mobile.group.proguard.community.QueryTopicHomeTask;
import com.alipay.mobile.group.proguard.community.TopicHomeRpc;
import com.alipay.mobile.group.proguard.community.TopicHomeSubscriber;
import com.alipay.mobile.group.proguard.f.TopicHomeView;
import com.alipay.mobilecommunity.common.service.rpc.CommunityHybridPbRpc;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryTopicHomeReq;

public final class TopicHomePresenter extends BasePresenter2 {
    public String communityId;
    public String topicId;

    /**
     * Shared by the topic query and paging; loadMoreFeeds fills its hybrid RPC proxy on first use.
     */
    private TopicHomeRpc rpcHolder;

    /**
     * True once a cached topic home has been shown or written; it switches the next query to
     * silent loading and is sent as the request's cache flag and as a paging argument.
     */
    boolean fromCache;
    String lastFeedId;
    /**
     * Reset to 1 when a topic home with feeds arrives and raised by one on each successful page,
     * so after two successful loadMoreFeeds calls it is 3.
     */
    int pageIndex = 1;
    public boolean hasMore = false;
    Handler handler;

    public TopicHomePresenter(TopicHomeView topicHomeView, ActivityResponsable activityResponsable, GroupApp app1) {
        super(topicHomeView, activityResponsable, app1);

        // Bound to the main looper so that cached results posted from other threads reach the view
        // on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.rpcHolder = new TopicHomeRpc();
    }

    /**
     * 查询TopicHome
     */
    public final void queryTopicInfo(String communityId, String topicId) {
        // Empty ids are only logged; the request is still built and sent.
        if (TextUtils.isEmpty(communityId) || TextUtils.isEmpty(topicId)) {
            LogCatLog.e("GroupTopicPresenter", "communityId or topicId is empty");
        }
        TopicInfoCallback callback = new TopicInfoCallback(this, communityId, topicId);
        // Without an owner, no request is made and the callback is never invoked.
        if (this.responsable != null) {
            QueryTopicHomeReq req = new QueryTopicHomeReq();
            req.communityId = communityId;
            req.topicId = topicId;
            req.cache = this.fromCache;
            req.encodedJsonExtData = null;
            RpcRunConfig config = new RpcRunConfig();
            // 已有缓存展示时静默刷新
            if (this.fromCache) {
                config.showFlowTipOnEmpty = false;
                config.loadingMode = LoadingMode.SILENT;
            } else {
                config.showFlowTipOnEmpty = true;
            }
            RpcRunner.runWithProcessor(config, new QueryTopicHomeTask(rpcHolder), new TopicHomeSubscriber(rpcHolder, this.responsable, callback), rpcHolder.resultProcessor, req);
        }
    }

    /**
     * 加载更多的动态
     */
    public final void loadMoreFeeds() {
        // An empty lastFeedId is only logged; the page request still goes out.
        if (TextUtils.isEmpty(this.lastFeedId)) {
            LogCatLog.e("GroupTopicPresenter", "lastFeedId is empty");
        }
        try {
            TopicMorePageCallback callback = new TopicMorePageCallback(this);
            // The proxy is fetched from RpcService once and kept on rpcHolder for later pages.
            if (rpcHolder.hybridRpc == null) {
                MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
                RpcService rpcService = (RpcService) context.findServiceByInterface(RpcService.class.getName());
                rpcHolder.hybridRpc = rpcService.getRpcProxy(CommunityHybridPbRpc.class);
            }
            // Sends fromCache and pageIndex as they stand; TopicMorePageCallback advances the
            // paging state on success.
            CommunityFeedModel.queryFeeds(rpcHolder.hybridRpc, this.responsable, this.communityId, callback, this.lastFeedId, this.topicId, "topic", this.fromCache, this.pageIndex);
        } catch (Throwable th) {
            LogCatLog.e("GroupTopicPresenter", th);
        }
    }

    /**
     * 发布动态
     */
    public final void publishFeed(PendingFeed pendingFeed, String communityId) {
        // Unlike the query methods, an empty community id stops publishing here.
        if (TextUtils.isEmpty(communityId)) {
            LogCatLog.e("GroupTopicPresenter", "publishFeed param is null");
            return;
        }
        try {
            // The getters rerun the service lookup if the executor, image service or cache is
            // still null.
            FeedPublishParams feedPublishParams = new FeedPublishParams(pendingFeed, null, communityId, getExecutor(), this.videoService, getImageService(), this.responsable, null, this.timelinePublishService, CommunityFeedModel.getHybridRpc(), getCacheService(), null);
            CommunityPresenter.shareMessage(feedPublishParams);
        } catch (Throwable th) {
            LogCatLog.e("GroupTopicPresenter", "publish failed :" + th);
        }
    }
    @Override
    public final void detachView() {
        super.detachView();
        if (this.handler != null) {
            // Clearing every callback and message stops a queued TopicViewUpdateTask from running
            // after detach.
            this.handler.removeCallbacksAndMessages(null);
        }
    }
}
