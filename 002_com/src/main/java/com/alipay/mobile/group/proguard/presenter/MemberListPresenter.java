/*
 * Loads a community's member list page by page through one RpcRunner kept in a RunnerHolder.
 * loadMembers builds each request from the community id, the previous response's version and the
 * current page number. MemberListRpcCallback advances pageNum after each non-final page and
 * forwards results to view2, which detachView sets to null so later callbacks skip the view.
 */
package com.alipay.mobile.group.proguard.presenter;

import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunner;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobile.group.app.GroupApp;
import com.alipay.mobile.group.proguard.community.QueryCommunityMembersResultProcessor;
import com.alipay.mobile.group.proguard.community.QueryMembersRunnable;
import com.alipay.mobile.group.proguard.community.QueryMembersSubscriber;
import com.alipay.mobile.group.proguard.community.RunnerHolder;
import com.alipay.mobile.group.proguard.f.CommunityMembersView;
import com.alipay.mobilecommunity.common.service.rpc.req.QueryCommunityMembersReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryCommunityMembersResp;

/**
 * 社区成员列表页面事件处理逻辑类。
 *
 */
public final class MemberListPresenter extends BasePresenter2 {
    /**
     * Typed view reference that the RPC callbacks read; it is null after detachView.
     */
    CommunityMembersView view2;
    /**
     * The 1-based page number to request next.
     */
    int pageNum;

    private RunnerHolder membersLoader = new RunnerHolder();

    public MemberListPresenter(final CommunityMembersView view,
                               final ActivityResponsable responsable,
                               final GroupApp app) {
        super(view, responsable, app);
        pageNum = 1;
        view2 = view;
    }

    /**
     * 加载社区成员列表。
     */
    public final void loadMembers(String communityId, QueryCommunityMembersResp resp, boolean useCache) {
        final QueryCommunityMembersReq req = new QueryCommunityMembersReq();
        req.communityId = communityId;
        // Passing null restarts paging at page 1. Passing the previous response keeps the pageNum
        // the callback set and sends that response's version; for example, after page 2 arrives
        // with end false, pageNum is 3, so the next call asks for page 3.
        if (resp != null) {
            req.version = resp.version;
        } else {
            pageNum = 1;
        }
        req.pageNum = pageNum;
        req.cache = useCache;
        MemberListRpcCallback callback = new MemberListRpcCallback(this);
        // RpcRunner 首次使用时创建，之后复用
        if (membersLoader.runner == null) {
            // The config, subscriber, processor and callback are bound only here, so they come
            // from the first call; later calls reuse them with a new request, and their own
            // callback object goes unused.
            RpcRunConfig config = new RpcRunConfig();
            config.loadingMode = LoadingMode.SILENT;
            if (req.cache) {
                config.showFlowTipOnEmpty = false;
            } else {
                config.showFlowTipOnEmpty = true;
            }
            QueryMembersSubscriber subscriber =
                    new QueryMembersSubscriber(membersLoader, responsable, callback);
            QueryCommunityMembersResultProcessor processor =
                    new QueryCommunityMembersResultProcessor(membersLoader);
            membersLoader.runner = new RpcRunner(config,
                    new QueryMembersRunnable(membersLoader, (byte) 0), subscriber, processor);
        }
        membersLoader.runner.start(req);
    }

    @Override
    public final void detachView() {
        view2 = null;
    }
}
